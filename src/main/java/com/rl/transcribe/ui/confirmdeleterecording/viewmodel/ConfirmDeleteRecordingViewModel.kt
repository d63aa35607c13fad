/*
 * Deletes a recording through TranscriptionRepositoryV2 and reports the deletion to the screen
 * through a shared flow of one-shot events.
 */
package com.rl.transcribe.ui.confirmdeleterecording.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ConfirmDeleteRecordingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val transcriptionRepository: TranscriptionRepositoryV2,
) : ViewModel() {
    /**
     * Has no replay or buffer, so emit waits for active collectors, and an event sent while none
     * is collecting is lost.
     */
    val events = MutableSharedFlow<ConfirmDeleteRecordingEvent>()

    /**
     * Removes the transcription, then tells the screen it is gone.
     */
    fun deleteRecording(transcriptionId: String) {
        // If this call throws, no event is emitted.
        transcriptionRepository.deleteRecording(transcriptionId)
        viewModelScope.launch { events.emit(ConfirmDeleteRecordingEvent.RecordingDeleted) }
    }
}

enum class ConfirmDeleteRecordingEvent { RecordingDeleted }
