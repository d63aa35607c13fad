/*
 * Compose content for two onboarding steps. PageContentBinder keeps the onboarding view model and
 * a click callback. Its bindContent draws a themed welcome page: Continue reports index 0 to the
 * callback, and Back calls the view model's goBack. PurposeOptionUi draws three purpose buttons
 * and a Skip button, and each reports a PurposeOption to the caller, which decides what to track
 * and where to go next.
 */
package com.rl.transcribe.ui.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util.DefaultActionButton
import com.rl.transcribe.ui.onboarding.viewmodel.OnboardingViewModel
import com.rl.transcribe.ui.onboarding.viewmodel.SelectPurposeViewModel
import com.rl.transcribe.ui.theme.AppTheme

// The content OnboardingFragment and SelectPurposeFragment call; no body stood anywhere.

/** What a button on an onboarding screen reports; trackEventId names the analytics event. */
data class PurposeOption(val title: String, val trackEventId: String)

class PageContentBinder(
    private val viewModel: OnboardingViewModel,
    private val onButtonClicked: (Int) -> Unit,
) {
    @Composable
    fun bindContent() {
        AppTheme {
            Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
                Text(text = "Welcome", style = MaterialTheme.typography.headlineMedium)
                // The Int passed is always 0 here, because this page has a single action button.
                DefaultActionButton(text = "Continue", modifier = Modifier.fillMaxWidth()) { onButtonClicked(0) }
                TextButton(onClick = viewModel::goBack) { Text(text = "Back") }
            }
        }
    }
}

@Composable
fun PurposeOptionUi(viewModel: SelectPurposeViewModel, onButtonClicked: (PurposeOption) -> Unit) {
    AppTheme {
        Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            Text(text = "What will you use transcription for?", style = MaterialTheme.typography.headlineSmall)
            for (purpose in listOf("Meetings", "Notes", "Interviews")) {
                DefaultActionButton(text = purpose, modifier = Modifier.fillMaxWidth()) {
                    // Every purpose button sends the same event id and differs only in title; e.g.
                    // tapping Notes sends PurposeOption("Notes", "purpose_selected").
                    onButtonClicked(PurposeOption(purpose, "purpose_selected"))
                }
            }
            TextButton(onClick = { onButtonClicked(PurposeOption("", "purpose_skipped")) }) { Text(text = "Skip") }
        }
    }
}
