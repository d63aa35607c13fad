package insights

import com.rl.transcribe.data.model.Insight

/** The insights overview: loading, then the insights. */
sealed class InsightsOverviewUiState {
    data object Loading : InsightsOverviewUiState()
    data class Success(val insights: List<Insight>) : InsightsOverviewUiState()
}
