/*
 * Runs the chosen AI option on the view model's transcription and publishes the outcome under the
 * saved-state key viewState.
 */
package app.ai

import com.rl.transcribe.domain.ai.AiOption
import com.rl.transcribe.ui.ai.AiOutcomeViewModel

internal class RunAiCoroutine(
    private val viewModel: AiOutcomeViewModel
) {

    suspend fun run() {
        // The state is reset to initial first, so a rerun replaces any earlier result or error
        // until the new one arrives.
        viewModel.savedStateHandle["viewState"] = OutcomeInitialState
        try {
            val option = viewModel.aiOption
            val transcription = viewModel.transcription
            val text = when (option) {
                is AiOption.Advice -> throw NotImplementedError()
                is AiOption.CustomQuestion -> throw NotImplementedError()
                is AiOption.Summarize -> viewModel.transcriptionRepository.summarise(transcription)
                is AiOption.Translate -> {
                    // A Translate option with no language falls back to english.
                    val language = option.language ?: "english"
                    viewModel.transcriptionRepository.translate(transcription, language)
                }
                is AiOption.ServerAi -> viewModel.insightsRepository.executeAi(transcription, option.id)
            }
            viewModel.savedStateHandle["viewState"] = OutcomeSuccessState(text)
        } catch (error: Exception) {
            // Any Exception from a repository call becomes an error state instead of escaping the
            // coroutine.
            viewModel.savedStateHandle["viewState"] = OutcomeErrorState(error)
        }
    }
}
