package app.history.state

import Ca.B_2

import com.rl.transcribe.ui.history.viewmodel.HistoryViewModel

suspend fun HistoryViewModel.historyLoadCoroutine() {
    // Returns only when the state flow completes; cancel the coroutine to stop it.
    transcriptionRepository.state.collect(B_2(6, this))
}
