/*
 * Copies every repository state emission into savedStateHandle under historyViewState as
 * HistoryViewState.Filled, suspending while it collects.
 */
package app.history.state

import historystate.HistoryViewState

import com.rl.transcribe.ui.history.viewmodel.HistoryViewModel

suspend fun HistoryViewModel.historyLoadCoroutine() {
    transcriptionRepository.state.collect { savedStateHandle["historyViewState"] = HistoryViewState.Filled(it) }
}
