package enterpin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.components.PinInput
import app.ui.actions.DeferredAction
import com.rl.transcribe.ui.enterpin.EnterPinFragment
import kotlinx.coroutines.launch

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
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text("Enter your PIN", style = MaterialTheme.typography.titleLarge)
        PinInput(Modifier, pin) { viewModel.savedStateHandle["pin"] = it }
        if (pinError) {
            Text("PIN incorrect!", color = MaterialTheme.colorScheme.error)
        }
        Button(onClick = {
            scope.launch {
                val matches = viewModel.pinRepository.getPin() == pin
                viewModel.savedStateHandle["pinError"] = !matches
                viewModel.savedStateHandle["pinSuccess"] = matches
                if (matches) {
                    fragment.findNavController().popBackStack()
                }
            }
        }) {
            Text("Unlock")
        }
        TextButton(onClick = { DeferredAction(21, fragment)() }) {
            Text("Forgot PIN?")
        }
    }
}
