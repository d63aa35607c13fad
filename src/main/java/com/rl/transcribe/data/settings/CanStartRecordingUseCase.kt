package com.rl.transcribe.data.settings

import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import kotlinx.coroutines.flow.first

class CanStartRecordingUseCase(
    private val settingsRepository: SettingsRepository,
    private val transcriptionRepository: TranscriptionRepositoryV2
) {
    suspend fun execute(): Boolean {
        // pro users can always record
        if(!settingsRepository.purchaseToken.first().isNullOrEmpty()) {
            return true
        }

        // but free users are limited to 3 transcriptions
        return transcriptionRepository.getTranscriptionFinishedCount() < 3
    }
}
