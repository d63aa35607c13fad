/*
 * Renders an email form whose header collapses while the text field has focus. Each keystroke
 * updates the field's own saved text and goes to onEmailChanged. The error styling reads
 * emailState's address, not the local text, so the caller must feed edits back into emailState for
 * validation to follow typing.
 */
package app.onboarding

import android.util.Patterns
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Invoking the instance with the surrounding padding draws the screen from these constructor
 * values.
 */
class EmailInputScreen(
  val loadingState: MutableState<Boolean>,
  val emailState: SetupEmailViewState,
  val isSubmitting: Boolean,
  val onEmailChanged: (String) -> Unit,
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(paddingValues),
    ) {
      // The field writes its focus into loadingState, so focusing the field hides the header and
      // leaving it shows the header again.
      AnimatedVisibility(visible = !loadingState.value) {
        EmailSetupHeader()
      }
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(16.dp),
      ) {
        Spacer(modifier = Modifier.height(8.dp))
        // The text is seeded once from emailState and kept across configuration changes, so later
        // changes to emailState.emailAddress do not replace what the user typed.
        val emailInput = rememberSaveable { mutableStateOf(emailState.emailAddress) }
        // An empty address is never invalid, and the error is hidden while submitting. For
        // example, "abc" lacks an @, so it fails the pattern and shows the error when isSubmitting
        // is false.
        val showInvalid = emailState.emailAddress.isNotEmpty() &&
          !Patterns.EMAIL_ADDRESS.matcher(emailState.emailAddress).matches() && !isSubmitting
        OutlinedTextField(
          value = emailInput.value,
          onValueChange = {
            emailInput.value = it
            onEmailChanged(it)
          },
          modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { loadingState.value = it.isFocused },
          label = { Text(text = "Email") },
          placeholder = { Text(text = "Enter your email") },
          leadingIcon = { Icon(imageVector = Icons.Outlined.Email, contentDescription = null) },
          isError = showInvalid,
          keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
          singleLine = true,
          shape = RoundedCornerShape(12.dp),
        )
        // The message uses the same flag as isError, so the outline and text change together.
        if (showInvalid) {
          Text(
            text = "Please enter a valid email address.",
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
          )
        }
      }
    }
  }
}
