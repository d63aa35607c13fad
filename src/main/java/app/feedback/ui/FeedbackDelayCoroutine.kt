package app.feedback.ui

import androidx.navigation.fragment.findNavController
import com.rl.transcribe.ui.feedback.FeedbackFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// After the feedback is sent (SwitchRunnable kind 1): the thank-you page stays a moment, then the
// screen is left.
class FeedbackDelayCoroutine(private val fragment: FeedbackFragment, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        fragment.findNavController().navigateUp()
    }
}
