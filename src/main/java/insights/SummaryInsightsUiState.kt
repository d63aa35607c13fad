package insights

/** The summary insight: not started, loading, the summary, or the error. */
sealed class SummaryInsightsUiState {
    data object Idle : SummaryInsightsUiState()
    data object Loading : SummaryInsightsUiState()
    data class Success(val summary: String) : SummaryInsightsUiState()
    data class Error(val message: String) : SummaryInsightsUiState()
}
