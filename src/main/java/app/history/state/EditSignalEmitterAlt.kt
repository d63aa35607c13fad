/*
 * Emits one Unit into the view model's updateCounter, suspending while emit runs.
 */
package app.history.state

import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel

suspend fun EditTranscriptionViewModel.emitEditSignalAlt() {
    updateCounter.emit(Unit)
}
