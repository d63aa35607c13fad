/*
 * Runs the chosen AI option against a transcription. The transcription and the option are read
 * from the saved-state handle at construction. RunAiCoroutine is then started in viewModelScope
 * with this ViewModel, and the screen state is exposed from the handle's viewState key.
 */
package com.rl.transcribe.ui.ai

import app.ai.AiOutcomeState
import app.ai.OutcomeInitialState
import app.ai.RunAiCoroutine
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.insights.InsightsRepository
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import com.rl.transcribe.domain.ai.AiOption
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AiOutcomeViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val transcriptionRepository: TranscriptionRepositoryV2,
    val insightsRepository: InsightsRepository
) : ViewModel() {

    /**
     * Both keys must be present in the arguments that fill the handle. If either one is missing,
     * the ViewModel throws NullPointerException while it is being built.
     */
    val transcription: Transcription = savedStateHandle["transcription"]!!
    val aiOption: AiOption = savedStateHandle["aiOption"]!!

    init {
        viewModelScope.launch {
            RunAiCoroutine(this@AiOutcomeViewModel).run()
        }
    }

    val viewState = savedStateHandle.getStateFlow<AiOutcomeState>("viewState", OutcomeInitialState)
}
