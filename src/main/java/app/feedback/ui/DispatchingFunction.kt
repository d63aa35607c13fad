package app.feedback.ui

import com.rl.transcribe.ui.settings.viewmodel.SettingsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// A bound one-argument view-model method reference (vm::method); kind picks the method.
class DispatchingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            11 -> (receiver as SettingsViewModel).onAlertCheckedChanged(p1 as Boolean)
            12 -> (receiver as SettingsViewModel).onEmailCheckedChanged(p1 as Boolean)
            13 -> (receiver as SettingsViewModel).onEmailAddressChanged(p1 as String)
        }
        return Unit
    }
}
