/*
 * A fixed help screen: a padded column with a title and three lines about recording, history and
 * settings, with no state or callbacks.
 */
package com.rl.transcribe.ui.help

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// How the app is used.
@Composable
fun HelpScreen() {
    // Without fillMaxSize the column is only as large as its text.
    Column(modifier = Modifier.padding(16.dp)) {
        Text("Help", style = MaterialTheme.typography.titleLarge)
        Text("Record: tap the record button and speak; each pause ends a segment, which is transcribed.")
        Text("History: open a transcription to read, edit, share or analyse it.")
        Text("Settings: alerts, e-mail of new transcriptions, PIN, app style and more.")
    }
}
