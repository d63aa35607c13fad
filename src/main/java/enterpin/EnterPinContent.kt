package enterpin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.components.PinCheck
import app.ui.actions.DeferredAction
import com.rl.transcribe.ui.enterpin.EnterPinFragment

/**
 * The PIN lock's content, which EnterPinFragment wraps in a composable lambda. No body stood
 * anywhere in the first commit; its forgot-PIN link is DeferredAction kind 21.
 * A wrong PIN sets pinError; the right one leaves the lock for the screen below it.
 */
@Suppress("UNUSED_PARAMETER")
fun EnterPinContent(fragment: EnterPinFragment, kind: Int): @Composable () -> Unit = {
    EnterPinScreen(fragment)
}

@Composable
private fun EnterPinScreen(fragment: EnterPinFragment) {
    val viewModel = fragment.viewModel
    val pin by viewModel.pin.collectAsState()
    val pinError by viewModel.pinError.collectAsState()
    PinCheck(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        title = { Text("Enter your PIN", style = MaterialTheme.typography.titleLarge) },
        submitText = "Unlock",
        savedStateHandle = viewModel.savedStateHandle,
        pinRepository = viewModel.pinRepository,
        pin = pin,
        pinError = pinError,
        onMatch = { fragment.findNavController().popBackStack() },
        onForgot = { DeferredAction(21, fragment)() },
    )
}
