/*
 * Emits one Unit into the view model's updateCounter; it must be called from a coroutine.
 */
package app.history.state

import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel

suspend fun EditTranscriptionViewModel.emitEditSignal() {
    updateCounter.emit(Unit)
}
