/*
 * Calls the repository's setTranscriptionsAllSeen from a coroutine and returns nothing.
 */
package app.history.state

import com.rl.transcribe.ui.history.viewmodel.HistoryViewModel

suspend fun HistoryViewModel.markAllSeenJob() {
    transcriptionRepository.setTranscriptionsAllSeen()
}
