/*
 * Loads the AI list from the view model's insights repository and stores either a success or an
 * error state under the saved-state key aiOptionsViewState.
 */
package app.ai

import com.rl.transcribe.ui.ai.AiOptionsViewModel

internal class AiOptionsLoader(
    private val model: AiOptionsViewModel
) {

    suspend fun run() {
        try {
            val aiList = model.insightsRepository.getAiList()
            model.savedStateHandle["aiOptionsViewState"] = AiOptionsSuccessState(aiList)
        } catch (error: Exception) {
            model.savedStateHandle["aiOptionsViewState"] = AiOptionsErrorState(error)
        }
    }
}
