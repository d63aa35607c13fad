package com.rl.transcribe.ui.forgotpin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The forgot-PIN help page ForgotPinFragment shows. No body stood anywhere in the first commit.
 * The PIN is kept only on this device, so the help is to clear the app's data.
 */
@Composable
fun ForgotPinScreen() {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text("Forgot PIN", style = MaterialTheme.typography.titleLarge)
        Text("Your PIN is stored only on this device. To remove it, clear the app's data in the system settings; this also removes your transcriptions.")
    }
}
