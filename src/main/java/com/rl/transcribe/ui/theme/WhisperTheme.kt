package com.rl.transcribe.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

// The theme HelpFragment and FeedbackOldFragment wrap their screens in.
@Composable
fun WhisperTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
