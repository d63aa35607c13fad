package app.setuppin

import com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep2ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the confirmed PIN (DeferredAction kind 15 starts it once both entries match). No body
 * stood anywhere in the first commit.
 */
class PinMatchCoroutine(
    @JvmField val viewModel: SetupPinStep2ViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pinRepository.setPin(viewModel.newPin.value)
    }
}
