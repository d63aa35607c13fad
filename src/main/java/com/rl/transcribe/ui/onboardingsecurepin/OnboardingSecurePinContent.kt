/*
 * Composable for the onboarding PIN step. It draws the current digits from uiState through
 * PinInput and turns typing and the save tap into PinEvent values for the caller, holding no state
 * of its own.
 */
package com.rl.transcribe.ui.onboardingsecurepin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.PinInput
import com.rl.transcribe.ui.onboardingsecurepin.viewmodel.OnboardingSecurePinUiState
import com.rl.transcribe.ui.onboardingsecurepin.viewmodel.PinEvent

/** The onboarding PIN step. No body stood anywhere in the first commit. */
@Composable
fun OnboardingSecurePinContent(uiState: OnboardingSecurePinUiState, onEvent: (PinEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text("Secure the app with a PIN", style = MaterialTheme.typography.titleLarge)
        // Each change sends the whole new PIN string as PinChanged; the digits on screen change
        // only once the caller passes back an updated uiState.
        PinInput(Modifier, uiState.pin) { onEvent(PinEvent.PinChanged(it)) }
        // Save is enabled only at exactly four characters; e.g. "123" or "12345" keeps it
        // disabled.
        Button(onClick = { onEvent(PinEvent.Submit) }, enabled = uiState.pin.length == 4) {
            Text("Save PIN")
        }
    }
}
