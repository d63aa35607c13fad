package app.feedback.ui

import app.history.state.TranscriptionFieldUpdater
import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel
import com.rl.transcribe.ui.settings.viewmodel.SettingsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound one-argument view model reference (vm::method); kind picks the body. Kind 7 stores a new
 * title, kind 8 a new text for the edited transcription; kinds 11 to 13 are the settings switches
 * and the e-mail address.
 */
class DispatchingFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            11 -> (boundReceiver as SettingsViewModel).onAlertCheckedChanged(value as Boolean)
            12 -> (boundReceiver as SettingsViewModel).onEmailCheckedChanged(value as Boolean)
            13 -> (boundReceiver as SettingsViewModel).onEmailAddressChanged(value as String)
            else -> {
                val viewModel = boundReceiver as EditTranscriptionViewModel
                viewModel.transcriptionRepository.updateTranscription(
                    viewModel.transcriptionId,
                    TranscriptionFieldUpdater(value as String, if (kind == 8) 0 else 1),
                )
            }
        }
        return Unit
    }
}
