/*
 * Renders the history screen inside the app theme from the fragment's view model. It shows a
 * centered loading indicator while the state is initial, then a list wired to search and
 * navigation callbacks once the state is filled. Both the history state and the search state are
 * read through collectAsState, so each new value recomposes the screen.
 */
package app.history.edit

import app.ui.actions.DeferredAction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.rl.transcribe.ui.history.HistoryFragment
import com.rl.transcribe.ui.history.viewmodel.HistoryViewModel
import com.rl.transcribe.data.model.TranscriptionsListV2
import common.Loading
import historystate.HistoryViewState.Filled as HistoryFilled
import historystate.HistoryViewState.Initial as HistoryLoading
import com.rl.transcribe.ui.theme.AppTheme
import ui.HistoryList

@Composable
fun HistoryContent(fragment: HistoryFragment) {
  AppTheme {
    HistoryScreen(fragment)
  }
}

@Composable
private fun HistoryScreen(fragment: HistoryFragment) {
  val vm: HistoryViewModel = fragment.viewModel
  when (val state = vm.historyViewState.collectAsState().value) {
    is HistoryLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      Loading(0L, 0L)
    }

    is HistoryFilled -> {
      val list = TranscriptionsListV2(state.items)

      // Remembered per view model, so recomposition hands the list the same callback instance.
      val onSearch = remember(vm) { vm::onSearch }

      // Search results come from a separate flow, not from the filled state's items.
      val filtered = vm.searchState.collectAsState().value as List<*>

      val onAction = remember(fragment) { DeferredAction(5, fragment) }
      // Opening navigates through the fragment's own controller, while selecting goes through the
      // controller held by MainActivity; both lead to the edit screen for the transcription's id.
      val onOpen = remember(fragment) { TranscriptionSelectHandler(fragment, 0) }
      val onSelect = remember(fragment) { TranscriptionSelectHandler(fragment, 1) }

      HistoryList(
        transcriptions = list,
        onAction = onAction,
        filteredTranscriptions = filtered,
        onSearch = onSearch,
        onOpen = onOpen,
        onSelect = onSelect
      )
    }
  }
}
