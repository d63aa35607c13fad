/*
 * Bridges the recording screen to the record use case and to settings. Recording state is read
 * straight from RecordUseCase, while init starts collectors that copy repository values into local
 * flows and write one-shot UI events under the saved-state key eventToPresent. The
 * foreground-service setting lives both in SettingsRepository and in isForegroundServiceEnabled; a
 * change is persisted first, then the flow is updated and RecordingForegroundService is started or
 * stopped. Stopping a recording tells the use case, clears the saved view state and resets the
 * recording and elapsed-time flows. onCleared does the same if a recording is still running when
 * the view model goes away.
 */
package com.rl.transcribe.ui.record.viewmodel

import analytics.AnalyticsService
import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.transcription.RecordState
import com.rl.transcribe.data.transcription.RecordUseCase
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import com.rl.transcribe.service.RecordingForegroundService
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import record.RecordViewState
import recording.collectPurchaseToken
import javax.inject.Inject

@HiltViewModel
class RecordViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val recordUseCase: RecordUseCase,
    val transcriptionRepository: TranscriptionRepositoryV2,
    val settingsRepository: SettingsRepository,
    val application: Application,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    val recordState: StateFlow<RecordState> = recordUseCase.state

    val isRecordingFlow = MutableStateFlow(false)

    val elapsedSecondsState = MutableStateFlow(0)

    // Default false; loaded from repository in init
    val isForegroundServiceEnabled = MutableStateFlow(false)

    // Events
    val transcriptionEvents = MutableSharedFlow<Unit>()

    val unseenTranscriptionCount = MutableStateFlow(0)

    val levelEvents = MutableSharedFlow<Boolean>()

    val isPausedFlow = MutableStateFlow(false)

    val isSavingFlow = MutableStateFlow(false)

    val selectedDetectLanguage = settingsRepository.selectedDetectLanguage
    val selectedTextSize = settingsRepository.selectedTextSize

    init {

        // A non-empty purchase token sets isSavingFlow (premium): the record button then skips the free limit
        viewModelScope.launch { collectPurchaseToken(this@RecordViewModel) }
        // A null count from the repository is shown as zero.
        viewModelScope.launch {
            transcriptionRepository.unseenTranscriptionCount.collect { count ->
                unseenTranscriptionCount.value = count ?: 0
            }
        }
        viewModelScope.launch {
            settingsRepository.serviceEnabled.collect { enabled ->
                isForegroundServiceEnabled.value = enabled
            }
        }
        // Only a true value writes the tour event; false leaves any stored event in place. This
        // collector and the purchase-token one share the eventToPresent key, so whichever writes
        // later replaces the other's event.
        viewModelScope.launch {
            settingsRepository.showTourDialog.collect { show ->
                if (show) {
                    savedStateHandle["eventToPresent"] = UiEvent.TOUR_COMPLETION
                }
            }
        }
        // Null and empty tokens are ignored; the first non-empty one writes the review request
        // event.
        viewModelScope.launch {
            settingsRepository.purchaseToken.collect { purchaseToken ->
                if (!purchaseToken.isNullOrEmpty()) {
                    savedStateHandle["eventToPresent"] = UiEvent.REVIEW_REQUEST
                    // dont need to collect this again: this collection ends; the stored token (the
                    // premium flag) is kept
                    cancel()
                }
            }
        }
    }

    fun stopIfRecording() {
        if (recordState.value.isRecording) stopRecording()
    }

    /**
     * Analytics is logged synchronously, before the stored setting changes.
     */
    fun setForegroundServiceEnabled(enabled: Boolean) {

        if (enabled) {
            analyticsService.logEvent("foreground_service_enabled")
        } else {
            analyticsService.logEvent("foreground_service_disabled")
        }

        viewModelScope.launch {
            settingsRepository.setServiceEnabled(enabled)
            // Set here as well as through the serviceEnabled collector, so the flag changes
            // without waiting for the repository to emit.
            isForegroundServiceEnabled.value = enabled
            if (enabled) {
                val intent = Intent(application, RecordingForegroundService::class.java)
                application.startForegroundService(intent)
            } else {
                application.stopService(Intent(application, RecordingForegroundService::class.java))
            }
        }
    }

    fun stopRecording() {
        recordUseCase.stopRecording()
        // Clears the saved view state by storing RecordViewState(null) under the viewState key.
        savedStateHandle["viewState"] = RecordViewState(null)
        viewModelScope.launch {
            isRecordingFlow.update { false }
            elapsedSecondsState.update { 0 }
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("Test", "onCleared")
        if (recordState.value.isRecording) stopRecording()
    }
}
