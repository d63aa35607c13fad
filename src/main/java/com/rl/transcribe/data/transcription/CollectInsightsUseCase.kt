/*
 * Processes one stored recording: it transcribes the audio while the recording awaits
 * transcription, saves it, and mails the transcription when mail is enabled with a non-empty
 * address. A failure after the lookup marks the recording with NetworkError, saves it and is
 * rethrown.
 */
package com.rl.transcribe.data.transcription

import android.util.Log
import com.rl.transcribe.data.model.CollectError
import com.rl.transcribe.data.model.RecordingLoadingState
import com.rl.transcribe.data.settings.SettingsRepository
import notification.NotificationService
import kotlinx.coroutines.flow.first

class CollectInsightsUseCase(
    private val transcriptionRepository: TranscriptionRepository,
    private val settingsRepository: SettingsRepository,
    private val notificationService: NotificationService,
) {

    suspend fun collectInsights(recordingId: String) {
        var recording = transcriptionRepository.getRecording(recordingId)
            ?: throw Exception("Recording not found")
        try {
            if (recording.loadingState == RecordingLoadingState.LoadingTranscription) {
                val audio = recording.audio
                    ?: throw Exception("Audio missing!")
                val result = transcriptionRepository.transcribe(audio)
                // Setting title and text moves loadingState (derived from them) to Success, so a
                // later call skips transcription.
                recording = recording.copy(
                    title = result.title,
                    text = result.transcription
                )
                transcriptionRepository.saveRecording(recording)
            }

            // Runs on every path, so a recording that skipped transcription is still saved before
            // mailing.
            transcriptionRepository.saveRecording(recording)
            val mailEnabled = settingsRepository.mailEnabledState.first()
            if (mailEnabled) {
                val mailAddress = settingsRepository.mailAddressState.first()
                if (mailAddress.isNotEmpty()) {
                    transcriptionRepository.mailTranscription(recording, mailAddress)
                }
            }
        } catch (ex: Throwable) {
            Log.d("Test", "Error while collecting insights", ex)
            // Any failure is stored on the recording as a network error before rethrowing
            val errorRecording = recording.copy(
                collectError = CollectError.NetworkError
            )
            // Because recording was reassigned after transcription, a failure while mailing saves
            // the transcribed title and text together with the error.
            transcriptionRepository.saveRecording(errorRecording)
            throw ex
        }
    }
}
