/*
 * Runs a repository search for the query and publishes the result through searchState.value.
 */
package app.history.state

import com.rl.transcribe.ui.history.viewmodel.HistoryViewModel

suspend fun HistoryViewModel.historySearchCoroutine(query: String) {
    searchState.value = transcriptionRepository.search(query)
}
