package app.ui.actions

import androidx.navigation.fragment.findNavController
import com.rl.transcribe.ui.history.HistoryFragment
import com.rl.transcribe.ui.feedback.FeedbackFragment

/** Deferred action object; the integer kind selects the body. */
class DeferredAction(@JvmField val kind: Int, @JvmField val owner: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            3 -> {
                val f = owner as FeedbackFragment

                // Back on the first feedback page leaves the screen; later pages step back one
                // page.
                if (f.viewModel.pageIndex.value == 0) {
                    f.findNavController().navigateUp()
                } else {
                    f.viewModel.previousPage()
                }
            }

            5 -> {
                (owner as HistoryFragment).findNavController().navigateUp()
            }

            // The other kinds (0-2, 4, 6-20, else) wait in src/pending/java/app/ui/actions/DeferredActionRest.kt.
        }
        // Branches without their own return yield Unit.
        return Unit
    }
}
