package app.feedback.ui

import com.rl.transcribe.ui.feedback.FeedbackViewModel
import kotlinx.coroutines.CoroutineScope as u_2

class SendFeedbackCoroutine(
    private val viewModel: FeedbackViewModel
) : suspend (u_2) -> Unit {

    override suspend fun invoke(scope: u_2) {
        // Responses are read when the coroutine runs, not when it is built.
        val feedbackResponses = viewModel.feedbackResponses
        viewModel.feedbackRepository.sendFeedback(feedbackResponses)
    }
}
