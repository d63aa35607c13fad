/*
 * Backs the recording-completed screen: it mirrors the repository's latest pending recording into
 * a read-only StateFlow and turns AI auth tokens into a saved-state event.
 */
package com.rl.transcribe.ui.recordingcompleted.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import com.rl.transcribe.ui.record.viewmodel.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RecordingCompletedViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val transcriptionRepository: TranscriptionRepositoryV2,
    private val settingsRepository: SettingsRepository,
    application: Application
) : ViewModel() {

    private val _pendingRecording = MutableStateFlow<Transcription?>(null)
    val pendingRecording: StateFlow<Transcription?> = _pendingRecording

    init {

        // Reset on every construction, so the alert starts disabled whenever this view model is
        // created, including after a restore from saved state.
        savedStateHandle["alertEnabled"] = false

        viewModelScope.launch {
            transcriptionRepository.latestPendingRecording.collect { pendingRecording ->
                _pendingRecording.value = pendingRecording
            }
        }

        viewModelScope.launch {
            // This collector is never cancelled, so each non-null token is stored again and raises
            // the AI access request again; null tokens change nothing.
            transcriptionRepository.aiAuthToken.collect { aiAuthToken ->
                if (aiAuthToken != null) {
                    savedStateHandle["aiAuthToken"] = aiAuthToken
                    savedStateHandle["eventToPresent"] = UiEvent.AI_ACCESS_REQUEST
                }
            }
        }

    }

}
