/*
 * Zero-argument click handler for the outcome screen: kind 0 navigates up, and any other kind
 * shares the current result.
 */
package app.ai

import com.rl.transcribe.domain.ai.AiOption
import com.rl.transcribe.ui.ai.AiOutcomeFragment
import analytics.AnalyticsService
import app.ui.util.shareText
import androidx.navigation.fragment.findNavController

internal class AiOutcomeActions(
    private val fragment: AiOutcomeFragment,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                // Sharing does nothing, not even logging, unless the view state currently holds a
                // successful result.
                val success = fragment.viewModel.viewState.value as? OutcomeSuccessState
                if (success == null) return
                AnalyticsService.log(fragment.requireActivity(), "ai_option_share_clicked")
                val aiOption = fragment.args.aiOption
                // The option picks the share title: fixed words for a summary or a translation,
                // and the option's own name for ServerAi.
                val optionName = when (aiOption) {
                    is AiOption.Advice -> throw NotImplementedError()
                    is AiOption.CustomQuestion -> throw NotImplementedError()
                    is AiOption.Summarize -> "Summary"
                    is AiOption.Translate -> "Translation"
                    is AiOption.ServerAi -> aiOption.name
                }
                val text = success.text
                fragment.requireContext().shareText(optionName, text)
            }
        }
    }
}
