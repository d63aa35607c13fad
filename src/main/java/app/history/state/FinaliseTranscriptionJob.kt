/*
 * Finalises a transcription and records the outcome under savedStateHandle's viewState key,
 * leaving either EmptyState or a FinaliseFailed state.
 */
package app.history.state

import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel

suspend fun EditTranscriptionViewModel.finaliseTranscriptionJob(
    transcription: Transcription,
) {
    savedStateHandle["viewState"] = EmptyState
    // Finalises the view model's transcriptionId, not the parameter. The parameter is used only in
    // the failure state, and "Unknown error" is used when the message is null.
    finaliseTranscriptionUseCase.finaliseTranscription(transcriptionId).onFailure { error ->
        savedStateHandle["viewState"] = FinaliseFailed(
            error = error.message ?: "Unknown error",
            transcription = transcription,
        )
    }
}
