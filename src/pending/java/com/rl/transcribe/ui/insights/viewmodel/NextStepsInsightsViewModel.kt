package com.rl.transcribe.ui.insights.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.insights.InsightsRepository
import com.rl.transcribe.data.transcription.TranscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import insights.NextStepsInsightsUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NextStepsInsightsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val transcriptionRepository: TranscriptionRepository,
    private val insightsRepository: InsightsRepository
) : ViewModel() {

    /**
     * This is read before the init block, because initializers run in declaration order.
     */
    private val transcriptionId = savedStateHandle.c()

    val uiState = MutableStateFlow(NextStepsInsightsUiState.Loading)

    init {
        // Runs in viewModelScope, so loading is cancelled when the ViewModel is cleared.
        viewModelScope.launch { loadNextSteps() }
    }
}
