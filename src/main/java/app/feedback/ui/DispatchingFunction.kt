package app.feedback.ui

import app.history.state.TranscriptionFieldUpdater
import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound one-argument view model reference; kind picks the body. Kind 7 stores a new title,
 * kind 8 a new text for the edited transcription.
 */
class DispatchingFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (String) -> Any? {
    override fun invoke(value: String): Any? {
        val viewModel = boundReceiver as EditTranscriptionViewModel
        viewModel.transcriptionRepository.updateTranscription(
            viewModel.transcriptionId,
            TranscriptionFieldUpdater(value, if (kind == 8) 0 else 1),
        )
        return Unit
    }
}
