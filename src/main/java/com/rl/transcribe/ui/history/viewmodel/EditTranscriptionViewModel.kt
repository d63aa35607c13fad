/*
 * Keeps the edit screen's state, part of it in the saved-state handle so that it is read back
 * under the same keys. Construction parses the id and starts collectEditState in viewModelScope,
 * which cancels it when the view model is cleared.
 */
package com.rl.transcribe.ui.history.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.transcription.FinaliseTranscriptionUseCase
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import app.history.state.EditTranscriptionUiState
import app.history.state.collectEditState
import app.history.state.EmptyState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class EditTranscriptionViewModel(
    val savedStateHandle: SavedStateHandle,
    val transcriptionRepository: TranscriptionRepositoryV2,
    val finaliseTranscriptionUseCase: FinaliseTranscriptionUseCase,
) : ViewModel() {
    /**
     * Throws if the "transcriptionId" entry is missing (the !!) or not a number (toLong), so the
     * view model cannot be built without a valid id.
     */
    val transcriptionId: Long = savedStateHandle.get<String>("transcriptionId")!!
        .toLong()

    var transcription: Transcription? = null

    init {
        viewModelScope.launch {
            collectEditState()
        }
    }

    val viewState = savedStateHandle.getStateFlow<EditTranscriptionUiState>(
        "viewState",
        EmptyState
    )

    val isSaving = MutableStateFlow(false)

    val updateCounter = MutableSharedFlow<Unit>(replay = 0)
}
