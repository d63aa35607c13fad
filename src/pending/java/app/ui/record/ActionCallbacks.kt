/*
 * Packs one of four no-argument actions, chosen by kind, with up to three captured values whose
 * meaning depends on the kind. Kind 0 hides one boolean state, launches StartRecordingSetup in the
 * fragment's view model scope and sets another state. Kind 1 passes argument to a function and
 * clears a state. Kind 2 launches MarkOnboardingShown and runs a callback. Any other kind copies a
 * string to the clipboard and sets a state.
 */
package app.ui.record

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.ui.record.RecordFragment
import com.rl.transcribe.ui.setup.SetupNotificationViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.onboarding.MarkOnboardingShown
import recordtasks.StartRecordingSetup

class ActionCallbacks : () -> Unit {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val argument: Any?

    @JvmField
    val state: Any?

    constructor(target: Any?, argument: Any?, state: MutableState<Boolean>, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.state = state
    }

    /**
     * The constructors differ only in parameter order and in the first typing state as
     * MutableState<Boolean>; both fill the same four fields.
     */
    constructor(target: Any?, state: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.state = state
        this.argument = argument
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Every branch casts the fields unchecked, so the constructor call must supply the types
        // its kind expects.
        when (kind) {
            0 -> {
                (state as MutableState<Boolean>).value = false
                val model = (target as RecordFragment).viewModel
                model.viewModelScope.launch(block = StartRecordingSetup(model, null))
                (argument as MutableState<Boolean>).value = true
            }
            1 -> {
                (target as (Any?) -> Any?).invoke(argument)
                (state as MutableState<Boolean>).value = false
            }
            2 -> {
                val viewModel = target as SetupNotificationViewModel
                // Work launched in GlobalScope is not cancelled with this view model, unlike the
                // viewModelScope launch in kind 0.
                GlobalScope.launch(block = MarkOnboardingShown(viewModel, null))
                (argument as () -> Any?).invoke()
            }
            else -> {
                (target as ClipboardManager).setText(AnnotatedString(argument as String))
                (state as MutableState<Boolean>).value = true
            }
        }
    }
}
