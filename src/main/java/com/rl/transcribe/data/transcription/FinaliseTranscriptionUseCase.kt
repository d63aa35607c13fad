/*
 * Finishes a recording in four steps: it transcribes segments that still lack text, generates a
 * title, mails the transcription when mail is enabled and an address is set, then moves the
 * segment text into the transcription text. The steps run in order inside runCatching, so any
 * thrown error skips the remaining steps and is logged and returned as a failed Result.
 */
package com.rl.transcribe.data.transcription

import android.util.Log
import com.rl.transcribe.data.settings.SettingsRepository
import kotlinx.coroutines.flow.first

class FinaliseTranscriptionUseCase(
    private val transcriptionRepository: TranscriptionRepositoryV2,
    private val settingsRepository: SettingsRepository
) {
    suspend fun finaliseTranscription(id: Long): Result<Boolean> {
        val result = runCatching {
            // An unknown id returns success(false) straight out of the function rather than a
            // failure.
            val transcription = transcriptionRepository.getTranscription(id)
                ?: return Result.success(false)

            for (segment in transcription.segments) {
                if (segment.text == null) {
                    transcriptionRepository.transcribeSegment(
                        transcriptionId = transcription.id,
                        segmentId = segment.id
                    )
                }
            }

            transcriptionRepository.generateTitleForTranscription(id)

            val isMailEnabled = settingsRepository.mailEnabledState.first()
            if (isMailEnabled) {
                val address = settingsRepository.mailAddressState.first()
                if (address.isNotEmpty()) {
                    transcriptionRepository.mailTranscription(id, address)
                }
            }

            // Runs after the loop, so the aggregated text includes the segments transcribed above.
            transcriptionRepository.moveSegmentsToText(id)

            true
        }
        result.exceptionOrNull()?.let {
            Log.d("Test", "Failed to finalise transcription: $it")
        }
        return result
    }
}
