/*
 * Holds the insights overview state as a flow that starts at Loading, plus a settable
 * transcription id. The SavedStateHandle and the TranscriptionRepositoryV2 are plain constructor
 * parameters, so neither is kept as a property.
 */
package com.rl.transcribe.ui.insights.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import dagger.hilt.android.lifecycle.HiltViewModel
import insights.InsightsOverviewUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class InsightsOverviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    transcriptionRepository: TranscriptionRepositoryV2
) : ViewModel() {

    val uiState = MutableStateFlow(InsightsOverviewUiState.Loading)
    /**
     * Null until a caller assigns it; this class never reads or writes it.
     */
    var transcriptionId: String? = null
}
