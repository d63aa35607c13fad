package app.history.state

import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the view model's transcription out of each stored list: Idle while it exists, Dismissed
 * once it is gone.
 */
class EditStateUpdater(
    val viewModel: EditTranscriptionViewModel,
    val kind: Int,
) : FlowCollector<List<Transcription>> {
    override suspend fun emit(value: List<Transcription>) {
        val transcription = value.firstOrNull { it.id == viewModel.transcriptionId }
        viewModel.transcription = transcription
        viewModel.savedStateHandle["viewState"] =
            if (transcription != null) Idle(transcription) else DismissedState
    }
}
