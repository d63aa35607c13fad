/*
 * Compose screens for the insights area. Each public screen reads a StateFlow from its view model
 * with collectAsState, or takes a state directly. While loading it shows a centred spinner;
 * otherwise it wraps its content in InsightPage, a padded column under a title. The overview lists
 * insights that open their related transcription on tap. Next steps and summary each show one
 * text, and the hidden-insights screen shows fixed text.
 */
package com.rl.transcribe.ui.insights

import analytics.AnalyticsService
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rl.transcribe.ui.insights.viewmodel.InsightsOverviewViewModel
import com.rl.transcribe.ui.insights.viewmodel.NextStepsInsightsViewModel
import com.rl.transcribe.ui.insights.viewmodel.SummaryInsightsState
import insights.InsightsOverviewUiState
import insights.NextStepsInsightsUiState

// The insight screens. No body stood anywhere in the first commit; each shows its view model's
// state plainly.

@Composable
private fun Loading() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
private fun InsightPage(title: String, content: @Composable () -> Unit) {
    // Whatever content emits is laid out inside this column, so its children sit 12 dp apart below
    // the title.
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        content()
    }
}

@Composable
fun InsightsOverviewScreen(
    onNavigateToTranscriptionDetail: (String) -> Unit,
    insightsOverviewViewModel: InsightsOverviewViewModel,
) {
    val state by insightsOverviewViewModel.uiState.collectAsState()
    // Binding state to s gives a stable value for the smart cast to Success, which a delegated
    // property cannot get.
    when (val s: InsightsOverviewUiState = state) {
        InsightsOverviewUiState.Loading -> Loading()
        is InsightsOverviewUiState.Success -> InsightPage("Insights") {
            LazyColumn {
                // Each row passes its insight's relatedTranscriptionId to the caller on tap;
                // padding comes after clickable in the chain, so the padded area is clickable too.
                items(s.insights) { insight ->
                    Column(
                        Modifier.fillMaxWidth().clickable { onNavigateToTranscriptionDetail(insight.relatedTranscriptionId) }
                            .padding(vertical = 8.dp)
                    ) {
                        Text(insight.text, style = MaterialTheme.typography.bodyLarge)
                        Text(insight.date, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}

@Composable
fun HiddenInsightsScreen() {
    InsightPage("Hidden insights") {
        Text("No hidden insights", style = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
fun NextStepsInsightsScreen(
    insightsViewModel: NextStepsInsightsViewModel,
    isPremiumFeature: Boolean,
    analyticsService: AnalyticsService,
) {
    val state by insightsViewModel.uiState.collectAsState()
    // Error shows its message under the same title as Success, so the page layout stays the same
    // between the two outcomes.
    when (val s = state) {
        NextStepsInsightsUiState.Loading -> Loading()
        is NextStepsInsightsUiState.Success -> InsightPage("Next steps") {
            // The label depends only on the isPremiumFeature flag passed in, not on the loaded
            // state.
            if (isPremiumFeature) Text("Premium", style = MaterialTheme.typography.labelMedium)
            Text(s.nextSteps, style = MaterialTheme.typography.bodyLarge)
        }
        is NextStepsInsightsUiState.Error -> InsightPage("Next steps") {
            Text(s.message, style = MaterialTheme.typography.bodyLarge)
        }
    }
}

@Composable
fun SummaryInsightsScreenRoot(state: SummaryInsightsState, onAction: () -> Unit) {
    if (state.isLoading) {
        Loading()
    } else {
        InsightPage("Summary") {
            // Shows the summary when present, else the error, else nothing; e.g. a null summary
            // with error "Timeout" shows Timeout.
            Text(state.summary ?: state.error ?: "", style = MaterialTheme.typography.bodyLarge)
        }
    }
}
