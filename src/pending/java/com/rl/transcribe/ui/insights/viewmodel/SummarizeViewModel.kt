package com.rl.transcribe.ui.insights.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.insights.InsightsRepository
import com.rl.transcribe.data.transcription.TranscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import insights.SummaryInsightsUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SummarizeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val transcriptionRepository: TranscriptionRepository,
    insightsRepository: InsightsRepository
) : ViewModel() {

    /**
     * This is read before init starts summarizing, because initializers run in declaration order.
     */
    private val transcriptionId = savedStateHandle.c()

    /**
     * Starts Idle, not Loading like the other insight screens.
     */
    val uiState = MutableStateFlow(SummaryInsightsUiState.Idle)

    init {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { summarize() }
    }
}
