/*
 * Hilt view model for editing one recording, which must be passed in under "recording". It stores
 * an EditRecordingViewState built from that recording under "viewState". It also launches a
 * coroutine that reloads the recording from transcriptionRepository by its id, given as a String,
 * and writes the result back under "recording".
 */
package com.rl.transcribe.ui.editrecording.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.model.Recording
import com.rl.transcribe.data.transcription.TranscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import editrecording.EditRecordingViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EditRecordingViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val transcriptionRepository: TranscriptionRepository
) : ViewModel() {

    // Fails early when no recording was passed in
    private val recording = savedStateHandle.get<Recording>("recording")!!

    init {
        viewModelScope.launch {
            savedStateHandle["recording"] =
                transcriptionRepository.getRecording(savedStateHandle.get<Recording>("recording")!!.id.toString())
        }

        // viewState is written only here. Unless getRecording finishes without suspending, it
        // therefore holds the passed-in recording, and a later reload updates only "recording".
        savedStateHandle["viewState"] = EditRecordingViewState(
            recording = savedStateHandle.get<Recording>("recording")!!,
        )
    }

    private val isLoading = MutableStateFlow(false)

    private val events = MutableSharedFlow<Unit>()
}
