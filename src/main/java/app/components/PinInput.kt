package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import com.rl.transcribe.data.pin.PinRepository
import kotlinx.coroutines.launch
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.options.ui.MapAllTrueFilter

/**
 * The PIN field of the PIN screens. No body stood anywhere in the first commit; MapAllTrueFilter
 * (kind 2) passes on only texts of at most 4 characters.
 */
@Composable
fun PinInput(modifier: Modifier, pin: String, onPinChanged: (String) -> Unit) {
    OutlinedTextField(
        value = pin,
        onValueChange = MapAllTrueFilter({ onPinChanged(it as String) }, 2),
        modifier = modifier,
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    )
}

/**
 * A check of the stored PIN (lock screen, change-PIN screen): a wrong PIN sets pinError in the view
 * model's saved state, the right one pinSuccess, and then [onMatch] runs.
 */
@Composable
fun PinCheck(
    modifier: Modifier,
    title: @Composable () -> Unit,
    submitText: String,
    savedStateHandle: SavedStateHandle,
    pinRepository: PinRepository,
    pin: String,
    pinError: Boolean,
    onMatch: () -> Unit,
    onForgot: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        title()
        PinInput(Modifier, pin) { savedStateHandle["pin"] = it }
        if (pinError) {
            Text("PIN incorrect!", color = MaterialTheme.colorScheme.error)
        }
        Button(onClick = {
            scope.launch {
                val matches = pinRepository.getPin() == pin
                savedStateHandle["pinError"] = !matches
                savedStateHandle["pinSuccess"] = matches
                if (matches) onMatch()
            }
        }) {
            Text(submitText)
        }
        TextButton(onClick = onForgot) {
            Text("Forgot PIN?")
        }
    }
}
