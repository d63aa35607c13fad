/*
 * Renders the view model's saved-insights state as a heading, a notice when the list is empty, and
 * one line per insight's text. The state is collected from savedInsightsViewState, so the screen
 * redraws whenever that state changes.
 */
package com.rl.transcribe.ui.savedinsights

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rl.transcribe.ui.savedinsights.viewmodel.SavedInsightsViewModel

/**
 * The saved insights, or a note that there are none. No body stood anywhere in the first commit.
 */
@Composable
fun SavedInsightsScreen(viewModel: SavedInsightsViewModel) {
    val state by viewModel.savedInsightsViewState.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Saved insights", style = MaterialTheme.typography.titleLarge)
        // With no insights only this note shows; with any insights the loop below shows them and
        // the note is skipped.
        if (state.insights.isEmpty()) {
            Text("No saved insights", style = MaterialTheme.typography.bodyLarge)
        }
        // Each insight is one Text in a Column that has no scroll modifier.
        for (insight in state.insights) {
            Text(insight.text, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
