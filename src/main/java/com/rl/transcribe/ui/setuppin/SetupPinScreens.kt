/*
 * Composes the PIN set-up flow: an entry screen, a confirmation screen that can show a mismatch
 * message, and a completion screen, all laid out by one shared scaffold page. Typed digits go into
 * each view model's SavedStateHandle under "pin" and "newPin". The screens then display the view
 * models' pin and newPin state, so the field shows what was stored. Next and Confirm stay disabled
 * until four characters are entered. Two Fragment extensions wrap the NavController's navigate and
 * popBackStack.
 */
package com.rl.transcribe.ui.setuppin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.components.PinInput
import com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep1ViewModel
import com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep2ViewModel

/*
 * The PIN set-up screens the fragments call. No body stood anywhere in the first commit; the
 * callbacks are the fragments' (DeferredAction kinds 13 and 15).
 */

fun Fragment.safeNav(directions: NavDirections) {
    // findNavController throws if the fragment is not inside a navigation host, and navigate
    // throws if the action is not valid from the current destination.
    findNavController().navigate(directions)
}

fun Fragment.safeNavBack() {
    // The Boolean result saying whether anything was popped is dropped.
    findNavController().popBackStack()
}

/**
 * TopAppBar is experimental in Material 3, which is why this opt-in is needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PinSetupPage(title: String, onNavigateBack: (() -> Unit)?, content: @Composable () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    if (onNavigateBack != null) {
                        // The back arrow appears only when a callback is given; the completion
                        // page passes null and has none.
                        IconButton(onClick = onNavigateBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                        }
                    }
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding).fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each page's items run inside this column, so they are centered and spaced 16 dp
            // apart.
            content()
        }
    }
}

@Composable
fun SetupPinStep1Screen(
    viewModel: SetupPinStep1ViewModel,
    onNavigateNext: (String) -> Unit,
    onNavigateBack: () -> Unit,
) {
    val pin by viewModel.pin.collectAsState()
    PinSetupPage("Set up PIN", onNavigateBack) {
        Text("Enter a 4-digit PIN")
        // Each change is written to the handle key "pin"; the field is redrawn from the view
        // model's pin state rather than a local variable.
        PinInput(Modifier, pin) { viewModel.savedStateHandle["pin"] = it }
        // Enabled only at exactly four characters, so "123" keeps Next disabled; the current pin
        // is handed to the caller for the next step.
        Button(onClick = { onNavigateNext(pin) }, enabled = pin.length == 4) {
            Text("Next")
        }
    }
}

@Composable
fun SetupPinStep2Screen(
    viewModel: SetupPinStep2ViewModel,
    onNavigateComplete: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    val newPin by viewModel.newPin.collectAsState()
    // Drives the mismatch message below the input.
    val pinNotMatchError by viewModel.pinNotMatchError.collectAsState()
    PinSetupPage("Confirm PIN", onNavigateBack) {
        Text("Enter the PIN again")
        PinInput(Modifier, newPin) { viewModel.savedStateHandle["newPin"] = it }
        if (pinNotMatchError) {
            Text("The PINs do not match", color = MaterialTheme.colorScheme.error)
        }
        // Confirm only needs four characters; this screen does not compare the two PINs before
        // calling onNavigateComplete.
        Button(onClick = onNavigateComplete, enabled = newPin.length == 4) {
            Text("Confirm")
        }
    }
}

@Composable
fun SetupPinCompletedScreen(onNavigateBack: () -> Unit) {
    // Passing null hides the back arrow, so the in-screen way out is the Back To Home button.
    PinSetupPage("PIN set", null) {
        Text("Your PIN is set.")
        Button(onClick = onNavigateBack) {
            Text("Back To Home")
        }
    }
}
