package com.rl.transcribe.ui.recordingoptions.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds this with the saved state handle and the transcription repository.
 */
@HiltViewModel
class RecordingOptionsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val transcriptionRepository: TranscriptionRepositoryV2,
) : ViewModel() {


}
