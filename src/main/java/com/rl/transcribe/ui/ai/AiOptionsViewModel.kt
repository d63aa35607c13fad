/*
 * Holds the state of the AI options screen. On creation it starts AiOptionsLoader in
 * viewModelScope with this ViewModel, and it exposes the saved-state entry under
 * aiOptionsViewState as a StateFlow.
 */
package com.rl.transcribe.ui.ai

import app.ai.AiOptionsLoader
import app.ai.AiOptionsLoadingState
import app.ai.AiOptionsState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.insights.InsightsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AiOptionsViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val insightsRepository: InsightsRepository
) : ViewModel() {

    init {
        viewModelScope.launch {
            AiOptionsLoader(this@AiOptionsViewModel).run()
        }
    }

    /**
     * The flow starts as AiOptionsLoadingState, and any later write to this key on the handle is
     * emitted here.
     */
    val viewState = savedStateHandle.getStateFlow<AiOptionsState>("aiOptionsViewState", AiOptionsLoadingState(Unit))
}
