package app.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
