/*
 * Hilt view model for the recording options screen that exposes the injected transcription
 * repository and reads the transcription id from the saved state. The id getter reads the saved
 * state on every access and throws if the key is absent.
 */
package com.rl.transcribe.ui.recordingoptions.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecordingOptionsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    val transcriptionRepository: TranscriptionRepositoryV2,
) : ViewModel() {
    /** The transcription these options are for (RecordingOptionsFragmentArgs.transcriptionId). */
    val transcriptionId: String get() = savedStateHandle.get<String>("transcriptionId")!!


}
