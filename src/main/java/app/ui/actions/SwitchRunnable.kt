package app.ui.actions

import androidx.navigation.NavController
import com.rl.transcribe.ui.setup.SetupEmailViewModel
import androidx.navigation.fragment.findNavController
import app.onboarding.SetupEmailViewState
import com.rl.transcribe.R
import com.rl.transcribe.ui.setup.SetupEmailFragment
import android.view.inputmethod.InputMethodManager
import app.feedback.ui.FeedbackDelayCoroutine
import app.feedback.ui.SendFeedbackCoroutine
import com.rl.transcribe.ui.feedback.FeedbackFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Switch-based runnable object; the integer kind selects the body. */
class SwitchRunnable(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val arg: Any?) : () -> Unit {
    /**
     * Only ids of selected items are sent, in list order. With none selected, the list is empty.
     */
    override fun invoke() { when (kind) {
 1 -> { val fragment = owner as FeedbackFragment
            val view = fragment.requireView()
            val activity = fragment.requireActivity()
            // The keyboard is hidden before the page changes.
            val imm = activity.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)

            val viewModel = fragment.viewModel
            val pageIndex = viewModel.pageIndex
            // Indices below the item count just advance. For 3 items, pages 0–2 move to 3, and
            // page 3 moves to 4 and also submits.
            if (pageIndex.value < viewModel.requestFeedbackModel.feedbackItems.size) {
                pageIndex.value = pageIndex.value + 1
            } else {
                pageIndex.value = pageIndex.value + 1

                val function2 = SendFeedbackCoroutine(viewModel)
                // Submission runs in GlobalScope, so it is not tied to the fragment's lifecycle.
                // The follow-up delay runs in the caller's scope.
                GlobalScope.launch(block = function2)

                val function3 = FeedbackDelayCoroutine(fragment, null)
                (arg as CoroutineScope).launch(block = function3)
            }
        }
 // Owner runs before arg.
 5 -> { (owner as () -> Any?).invoke(); (arg as () -> Any?).invoke() }
 // As above: an empty address leaves the setting untouched, yet the "notification" route is always
 // opened.
 7 -> { val length = (owner as SetupEmailViewState).emailAddress.length; val fragment = arg as SetupEmailFragment; if (length > 0) { fragment.viewModel.setEmailEnabled(true) }; fragment.findNavController().navigate(R.id.FirstMicPermissionFragment) }
 8 -> { val vm = owner as SetupEmailViewModel; if (vm.uiState.value.emailAddress.length > 0) { vm.setEmailEnabled(true) }; (arg as NavController).navigate("notification") }
 11 -> { val t = arg as String; (owner as (Any?) -> Any?).invoke(t) }
 } }
}
