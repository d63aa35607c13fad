/*
 * Collects the repository state flow into an EditStateUpdater built with this view model and 1,
 * suspending while collection lasts.
 */
package app.history.state

import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel

suspend fun EditTranscriptionViewModel.collectEditStateAlt() {
    transcriptionRepository.state.collect(EditStateUpdater(this, 1))
}
