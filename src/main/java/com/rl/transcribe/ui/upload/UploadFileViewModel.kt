package com.rl.transcribe.ui.upload

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UploadFileViewModel @Inject constructor(
    private val transcriptionRepositoryV2: TranscriptionRepositoryV2,
    private val settingsRepository: SettingsRepository
) : ViewModel() {
    @JvmField val uploadInProgress = MutableStateFlow(false)
    /**
     * A null value means no upload result yet; true is set only once a transcription result has
     * arrived.
     */
    @JvmField val uploadComplete = MutableStateFlow<Boolean?>(null)
    @JvmField val transcriptionState = MutableStateFlow<Transcription?>(null)
    @JvmField val pollEnabled = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // A premium user's upload is saved and opened; otherwise it is shown in the premium
            // dialog (UploadScreenContent).
            settingsRepository.purchaseToken.collect { token ->
                pollEnabled.value = !token.isNullOrEmpty()
            }
        }
    }

    /**
     * Called once the file stands in storage under fileName: the backend is told its name, then
     * asked until the transcription is there.
     */
    fun postFileName(fileName: String) {
        viewModelScope.launch {
            transcriptionRepositoryV2.postFileName(fileName)
            pollForTranscriptionCompletion(fileName)
        }
    }

    /**
     * Any throwable is logged and the call is retried after 5 s, so the loop ends only after the
     * first call that returns without throwing.
     */
    private suspend fun pollForTranscriptionCompletion(transcriptionId: String) {
        var currentState: Transcription?
        var isPolling = true
        while (isPolling) {
            try {
                // Read on every pass, so a change to pollEnabled applies to the next retry.
                val complete = pollEnabled.value
                currentState =
                    transcriptionRepositoryV2.isTranscriptionComplete(
                        transcriptionId,
                        complete
                    )
                uploadInProgress.value = false
                uploadComplete.value = true
                transcriptionState.value = currentState
                // transcript complete, the loop ends after the next delay
                isPolling = false
            } catch (tr: Throwable) {
                Log.d("Test", "pollForTranscriptionCompletion error: ${tr.message} ${tr.cause}")
            }
            delay(5000)
        }
    }
}
