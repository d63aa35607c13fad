package app.ui.actions

import androidx.lifecycle.viewModelScope
import app.onboarding.SaveServiceEnabled
import com.rl.transcribe.ui.setup.SetupEmailViewModel
import com.rl.transcribe.ui.setup.SetupNotificationFragment
import kotlinx.coroutines.launch

/** Switch-based function object; the integer kind selects the body. */
class SwitchFunction1(@JvmField val kind: Int, @JvmField val owner: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? { when (kind) {
 3 -> { val b = arg as Boolean; val vm = owner as SetupEmailViewModel; vm.setEmailEnabled(b); return Unit }
 // Saving runs in viewModelScope, so it is cancelled if the view model is cleared first.
 4 -> { val on = arg as Boolean; val f = owner as SetupNotificationFragment; val vm = f.viewModelDelegate.value; vm.viewModelScope.launch(block = SaveServiceEnabled(vm, on)); return Unit }
 }; return Unit }
}
