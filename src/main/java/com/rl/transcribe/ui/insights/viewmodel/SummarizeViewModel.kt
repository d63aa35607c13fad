/*
 * Fetches the transcription repository's advice for the recording whose id comes from the
 * transcriptionId saved-state argument and publishes it as SummaryInsightsUiState. The fetch is
 * launched once from init in viewModelScope and moves the state from Idle to Loading, then to
 * Success or Error. The InsightsRepository parameter is accepted but not kept.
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
import kotlinx.coroutines.launch

@HiltViewModel
class SummarizeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val transcriptionRepository: TranscriptionRepository,
    insightsRepository: InsightsRepository
) : ViewModel() {

    private val transcriptionId = savedStateHandle.get<String>("transcriptionId")

    /**
     * Idle is visible only until the launched coroutine first runs, because summarize sets Loading
     * before it makes any repository call.
     */
    val uiState = MutableStateFlow<SummaryInsightsUiState>(SummaryInsightsUiState.Idle)

    init {
        viewModelScope.launch { summarize() }
    }

    /**
     * As SummaryInsightsViewModel.loadSummary: the legacy API's insight (v1/advise) on this
     * recording, showing Loading while it runs.
     */
    private suspend fun summarize() {
        uiState.value = SummaryInsightsUiState.Loading
        uiState.value = try {
            // getRecording looks in the repository's loaded list, so it is loaded first.
            transcriptionRepository.loadRecordings()
            // A missing argument becomes an empty id; a null lookup result throws, and the catch
            // below maps it to Error("Recording not found").
            val recording = transcriptionRepository.getRecording(transcriptionId.orEmpty())
                ?: throw Exception("Recording not found")
            SummaryInsightsUiState.Success(transcriptionRepository.advise(listOf(recording)))
        } catch (e: Exception) {
            // The exception's toString stands in when it has no message, so the Error state never
            // lacks text.
            SummaryInsightsUiState.Error(e.message ?: e.toString())
        }
    }
}
