/*
 * Collects the repository state flow, handing each value to an EditStateUpdater built with this
 * view model and 0.
 */
package app.history.state

import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel

suspend fun EditTranscriptionViewModel.collectEditState() {
    transcriptionRepository.state.collect(EditStateUpdater(this, 0))
}
