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
class SummaryInsightsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val transcriptionRepository: TranscriptionRepository,
    insightsRepository: InsightsRepository
) : ViewModel() {

    /**
     * This is read before init launches, because initializers run in declaration order.
     */
    private val transcriptionId = savedStateHandle.c()
    /**
     * The explicit type argument lets the flow hold any SummaryInsightsUiState, not only Loading.
     */
    val uiState =
        MutableStateFlow<SummaryInsightsUiState>(SummaryInsightsUiState.Loading)

    init {
        // Cancelled with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch { loadSummary() }
    }
}
