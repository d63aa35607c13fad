package com.rl.transcribe.ui.filteredtranscriptions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.model.TranscriptionsListV2
import com.rl.transcribe.ui.history.viewmodel.HistoryViewModel
import common.Loading
import historystate.HistoryViewState
import ui.HistoryList

// No body stood anywhere in the first commit: the filtered list is the history list (HistoryList on
// HistoryViewModel, as in app.history.edit.HistoryContent); a row opens its transcription. The list has
// no paywall or import entry, so onShowPaywall and onImportAudio are not called.
@Composable
fun FilteredTranscriptionsScreen(
    onNavigateToTranscriptionDetail: (String) -> Unit,
    onShowPaywall: () -> Unit,
    onBack: () -> Unit,
    onImportAudio: () -> Unit,
) {
    val viewModel: HistoryViewModel = viewModel()
    val state = viewModel.historyViewState.collectAsState().value
    if (state !is HistoryViewState.Filled) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Loading(0L, 0L) }
        return
    }
    val open: (Transcription) -> Unit = { onNavigateToTranscriptionDetail(it.id.toString()) }
    HistoryList(
        transcriptions = TranscriptionsListV2(state.items),
        onAction = onBack,
        filteredTranscriptions = viewModel.searchState.collectAsState().value,
        onSearch = viewModel::onSearch,
        onOpen = open,
        onSelect = open,
    )
}
