/*
 * Loads the transcription repository's advice for the recording named by the transcriptionId
 * saved-state argument and publishes it as NextStepsInsightsUiState. The init block launches the
 * load once per view model in viewModelScope, so clearing the view model cancels it. The state
 * starts at Loading and ends as Success with the advice or as Error with a message. The injected
 * InsightsRepository is stored but not used here.
 */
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
     * Read once at construction, and null when the navigation arguments have no such key.
     */
    private val transcriptionId = savedStateHandle.get<String>("transcriptionId")

    val uiState = MutableStateFlow<NextStepsInsightsUiState>(NextStepsInsightsUiState.Loading)

    init {
        viewModelScope.launch { loadNextSteps() }
    }

    /**
     * The next steps are the legacy API's advice (v1/advise) on this recording.
     */
    private suspend fun loadNextSteps() {
        uiState.value = try {
            // getRecording looks in the repository's loaded list, so it is loaded first.
            transcriptionRepository.loadRecordings()
            // A missing argument is looked up as an empty id; a null result throws, so the catch
            // below turns it into Error("Recording not found").
            val recording = transcriptionRepository.getRecording(transcriptionId.orEmpty())
                ?: throw Exception("Recording not found")
            NextStepsInsightsUiState.Success(transcriptionRepository.advise(listOf(recording)))
        } catch (e: Exception) {
            // The exception's toString stands in when it has no message, so Error always carries
            // text.
            NextStepsInsightsUiState.Error(e.message ?: e.toString())
        }
    }
}
