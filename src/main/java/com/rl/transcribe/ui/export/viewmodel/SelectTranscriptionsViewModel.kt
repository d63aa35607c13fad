/*
 * Keeps the selection screen's view state in the SavedStateHandle under one key, starting at
 * Loading. While the ViewModel lives, each repository emission overwrites it with a Loaded state
 * that wraps every transcription as a SelectableTranscription. viewState is the handle's flow for
 * that key, so each write reaches observers.
 */
package com.rl.transcribe.ui.export.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import dagger.hilt.android.lifecycle.HiltViewModel
import export.SelectTranscriptionsViewState
import export.SelectableTranscription
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SelectTranscriptionsViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val transcriptionRepository: TranscriptionRepositoryV2
) : ViewModel() {

    val viewState: StateFlow<SelectTranscriptionsViewState> = savedStateHandle.getStateFlow<SelectTranscriptionsViewState>(
        "selectTranscriptionsViewState", SelectTranscriptionsViewState.Loading
    )

    init {
        viewModelScope.launch {
            // Each emission replaces the previous Loaded state wholesale rather than merging into
            // it.
            transcriptionRepository.state.collect { transcriptions ->
                savedStateHandle["selectTranscriptionsViewState"] =
                    SelectTranscriptionsViewState.Loaded(transcriptions.map { SelectableTranscription(it) })
            }
        }
    }
}
