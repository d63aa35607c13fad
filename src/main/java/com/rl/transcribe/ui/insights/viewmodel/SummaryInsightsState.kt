package com.rl.transcribe.ui.insights.viewmodel

/** What the summary insight screen shows; the default is the state before the first load. */
data class SummaryInsightsState(
    val isLoading: Boolean = true,
    val summary: String? = null,
    val error: String? = null,
)
