/*
 * Wraps the AI endpoints in IO-dispatcher calls. Running an action reads the selected detection
 * language from settings at call time, sends the transcript text and returns only the text of the
 * reply.
 */
package com.rl.transcribe.data.insights

import language.Language
import com.rl.transcribe.data.api.TranscribeApi
import com.rl.transcribe.data.model.Ai
import com.rl.transcribe.data.model.ExecuteAiRequest
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.settings.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsightsRepository constructor(
    private val transcribeApi: TranscribeApi,
    private val settingsRepository: SettingsRepository
) {
    suspend fun getAiList(): List<Ai> = withContext(Dispatchers.IO) {
        transcribeApi.getAiList()
    }

    suspend fun executeAi(transcription: Transcription, aiId: String): String =
        withContext(Dispatchers.IO) {
            // Language.Auto is sent as a null language, and any other choice is sent as its code.
            val language = settingsRepository.selectedDetectLanguage.value
            transcribeApi.executeAi(
                ExecuteAiRequest(
                    id = aiId,
                    transcription = transcription.text ?: transcription.getDisplayText() ?: "",
                    language = if (language == Language.Auto) null else language.code
                )
            ).text
        }
}
