/*
 * Two themed Compose prompts of the profile setup flow, each driven by its hosting fragment. The
 * name prompt builds a ProfileRepository over the application's DataStore and keeps the typed text
 * in local state. On Continue it saves the name, then runs DeferredAction kind 7 with the
 * fragment. The PIN prompt only navigates, either to PIN setup or through the global action back
 * home.
 */
package com.rl.transcribe.ui.profilesetup

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.store.dataStore
import app.ui.actions.DeferredAction
import app.ui.util.DefaultActionButton
import com.rl.transcribe.R
import com.rl.transcribe.data.profile.ProfileRepository
import com.rl.transcribe.ui.theme.AppTheme
import kotlinx.coroutines.launch

// The profile prompts the Record screen opens (profile_setup_graph); no body stood anywhere.

/** Asks for the user's name, keeps it in ProfileRepository, then goes on to the PIN prompt (DeferredAction kind 7). */
@Composable
fun PromptSetupNameContent(fragment: PromptSetupNameFragment) {
    // Remembered per fragment, so the repository survives recomposition; the dataStore extension
    // is reached through the Application, which is why the application context is cast.
    val repository = remember(fragment) { ProfileRepository((fragment.requireContext().applicationContext as Application).dataStore) }
    val scope = rememberCoroutineScope()
    var name by remember { mutableStateOf("") }
    AppTheme {
        Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            Text(text = "What's your name?", style = MaterialTheme.typography.headlineSmall)
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = "Name") },
                singleLine = true,
            )
            // Continue stays disabled while the name is empty or only whitespace, such as "  "; a
            // valid name is saved as typed, with no trimming.
            DefaultActionButton(text = "Continue", modifier = Modifier.fillMaxWidth().padding(top = 16.dp), enabled = name.isNotBlank()) {
                scope.launch {
                    // setName is awaited before the deferred action runs, so the next step starts
                    // only after the name is stored; both steps stop if the composition's scope is
                    // cancelled first.
                    repository.setName(name)
                    DeferredAction(7, fragment).invoke()
                }
            }
        }
    }
}

/** Offers to protect the app with a PIN: set one up, or go back home. */
@Composable
fun PromptSetupPinContent(fragment: PromptSetupPinFragment) {
    AppTheme {
        Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            Text(text = "Protect your transcriptions with a PIN", style = MaterialTheme.typography.headlineSmall)
            DefaultActionButton(text = "Set up PIN", modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                // Both buttons navigate by raw action ids from R.id and pass no arguments.
                fragment.findNavController().navigate(R.id.open_setup_pin)
            }
            TextButton(onClick = { fragment.findNavController().navigate(R.id.action_global_back_to_home) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = "Not now")
            }
        }
    }
}
