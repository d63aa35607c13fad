package com.rl.transcribe.ui.savedinsights.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.insights.InsightsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import insightsstate.SavedInsightsViewStateDefaults
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SavedInsightsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val insightsRepository: InsightsRepository,
) : ViewModel() {
    /**
     * Held in saved state, so it survives process death; EMPTY until a value is stored under the
     * key.
     */
    val savedInsightsViewState = savedStateHandle.getStateFlow(
        SAVED_INSIGHTS_VIEW_STATE,
        SavedInsightsViewStateDefaults.EMPTY,
    )

    init {
        // Cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            observeSavedInsights()
        }
    }

    /**
     * Nothing in the data layer stores saved insights (InsightsRepository lists and runs the
     * server's AIs only), so the stored list stays as it is.
     */
    private suspend fun observeSavedInsights() {
    }

    companion object {
        private const val SAVED_INSIGHTS_VIEW_STATE = "savedInsightsViewState"
    }
}
