/*
 * Hilt view model that reads the "recording" argument from its SavedStateHandle and seeds
 * "selectableTagsKey" with an empty list. The recording property is nullable and stays null when
 * no recording was passed.
 */
package com.rl.transcribe.ui.editrecording.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.model.Recording
import com.rl.transcribe.data.transcription.TranscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddTagViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val transcriptionRepository: TranscriptionRepository
) : ViewModel() {

    val recording = savedStateHandle.get<Recording>("recording")

    /**
     * Init blocks and property initialisers run in declaration order, so this write comes after
     * recording is read and before events is created.
     */
    init {
        savedStateHandle["selectableTagsKey"] = emptyList<String>()
    }

    private val events = MutableSharedFlow<Unit>()

    init {
        viewModelScope.launch {
            savedStateHandle.get<Recording>("recording")
        }
    }
}
