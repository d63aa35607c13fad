package app.ui.actions

import androidx.navigation.NavController
import com.rl.transcribe.ui.setup.SetupEmailViewModel
import androidx.navigation.fragment.findNavController
import app.onboarding.SetupEmailViewState
import com.rl.transcribe.R
import com.rl.transcribe.ui.setup.SetupEmailFragment

/** Switch-based runnable object; the integer kind selects the body. */
class SwitchRunnable(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val arg: Any?) : () -> Unit {
    /**
     * Only ids of selected items are sent, in list order. With none selected, the list is empty.
     */
    override fun invoke() { when (kind) {
 // Owner runs before arg.
 5 -> { (owner as () -> Any?).invoke(); (arg as () -> Any?).invoke() }
 // As above: an empty address leaves the setting untouched, yet the "notification" route is always
 // opened.
 7 -> { val length = (owner as SetupEmailViewState).emailAddress.length; val fragment = arg as SetupEmailFragment; if (length > 0) { fragment.viewModel.setEmailEnabled(true) }; fragment.findNavController().navigate(R.id.FirstMicPermissionFragment) }
 8 -> { val vm = owner as SetupEmailViewModel; if (vm.uiState.value.emailAddress.length > 0) { vm.setEmailEnabled(true) }; (arg as NavController).navigate("notification") }
 11 -> { val t = arg as String; (owner as (Any?) -> Any?).invoke(t) }
 } }
}
