/*
 * Loads the transcription repository's advice for the recording named by the transcriptionId
 * saved-state argument and exposes it in two forms. uiState holds the raw SummaryInsightsUiState,
 * and state maps each of its values to a SummaryInsightsState for the screen. The load runs once,
 * launched from init in viewModelScope, and moves uiState from Loading to Success or Error.
 */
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class SummaryInsightsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val transcriptionRepository: TranscriptionRepository,
    insightsRepository: InsightsRepository
) : ViewModel() {

    private val transcriptionId = savedStateHandle.get<String>("transcriptionId")
    /**
     * Starts at Loading, so the first mapped state is the default-constructed one.
     */
    val uiState =
        MutableStateFlow<SummaryInsightsUiState>(SummaryInsightsUiState.Loading)

    init {
        // Launched in viewModelScope, so clearing the view model cancels a load that is still
        // running.
        viewModelScope.launch { loadSummary() }
    }

    /**
     * The screen's state, read from uiState.
     */
    val state = uiState.map {
        when (it) {
            // Idle and Loading give the same default state; only Success and Error set isLoading
            // to false, carrying either the summary or the error text.
            SummaryInsightsUiState.Idle, SummaryInsightsUiState.Loading -> SummaryInsightsState()
            is SummaryInsightsUiState.Success -> SummaryInsightsState(isLoading = false, summary = it.summary)
            is SummaryInsightsUiState.Error -> SummaryInsightsState(isLoading = false, error = it.message)
        }
    }

    /**
     * The summary is the legacy API's insight (v1/advise) on this recording.
     */
    private suspend fun loadSummary() {
        uiState.value = try {
            // getRecording looks in the repository's loaded list, so it is loaded first.
            transcriptionRepository.loadRecordings()
            // A missing argument is looked up as an empty id; a null result throws and ends as
            // Error("Recording not found").
            val recording = transcriptionRepository.getRecording(transcriptionId.orEmpty())
                ?: throw Exception("Recording not found")
            SummaryInsightsUiState.Success(transcriptionRepository.advise(listOf(recording)))
        } catch (e: Exception) {
            SummaryInsightsUiState.Error(e.message ?: e.toString())
        }
    }
}
