package app.ui.actions

import androidx.navigation.fragment.findNavController
import com.rl.transcribe.ui.history.HistoryFragment
import com.rl.transcribe.ui.appstyle.AppStyleFragment
import com.rl.transcribe.ui.profilesetup.PromptSetupNameFragment
import com.rl.transcribe.ui.setup.SetupEmailFragment
import com.rl.transcribe.ui.setup.SetupIntroFragment

/** Deferred action object; the integer kind selects the body. */
class DeferredAction(@JvmField val kind: Int, @JvmField val owner: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            5 -> {
                (owner as HistoryFragment).findNavController().navigateUp()
            }

            7 -> {
                (owner as PromptSetupNameFragment).findNavController().navigate(2131296662)
            }

            10 -> {
                (owner as SetupEmailFragment).findNavController().navigateUp()
            }

            12 -> {
                (owner as SetupIntroFragment).findNavController().navigate(2131296608)
            }

            17 -> {
                (owner as AppStyleFragment).findNavController().navigate(2131296610)
            }

            // The other kinds (0-4, 6, 8, 9, 11, 13-16, 18-20, else) wait in src/pending/java/app/ui/actions/DeferredActionRest.kt.
        }
        // Branches without their own return yield Unit.
        return Unit
    }
}
