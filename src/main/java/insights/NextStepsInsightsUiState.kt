package insights

/** The next-steps insight: loading, the text, or the error. */
sealed class NextStepsInsightsUiState {
    data object Loading : NextStepsInsightsUiState()
    data class Success(val nextSteps: String) : NextStepsInsightsUiState()
    data class Error(val message: String) : NextStepsInsightsUiState()
}
