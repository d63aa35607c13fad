/*
 * Suspending function object that, when invoked, reads the view model's current feedback responses
 * and passes them to its repository's sendFeedback.
 */
package app.feedback.ui

import com.rl.transcribe.ui.feedback.FeedbackViewModel
import kotlinx.coroutines.CoroutineScope

class SendFeedbackCoroutine(
    private val viewModel: FeedbackViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val feedbackResponses = viewModel.feedbackResponses
        viewModel.feedbackRepository.sendFeedback(feedbackResponses)
    }
}
