/*
 * Holds a recording passed in under the "recording" saved-state key, plus an alert flag that
 * defaults to false. At init it launches loadRecording and observeSettings in separate
 * viewModelScope coroutines, so neither waits for the other.
 */
package com.rl.transcribe.ui.viewrecording.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ViewRecordingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val transcriptionRepository: TranscriptionRepositoryV2,
    private val settingsRepository: SettingsRepository,
    application: Application,
) : ViewModel() {
    /**
     * The !! throws if the recording key is absent. Updates to this flow are not written back to
     * the handle.
     */
    private val recordingState = MutableStateFlow(savedStateHandle.get<RecordingUiModel>(RECORDING)!!)
    private val alertEnabled = savedStateHandle.getStateFlow(ALERT_ENABLED, false)

    init {
        viewModelScope.launch {
            loadRecording()
        }
        viewModelScope.launch {
            observeSettings()
        }
    }

    companion object {
        private const val RECORDING = "recording"
        private const val ALERT_ENABLED = "alertEnabled"
    }
}
