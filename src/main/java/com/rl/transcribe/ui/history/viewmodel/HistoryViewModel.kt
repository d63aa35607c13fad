/*
 * Keeps the selected tag and the history view state in the saved-state handle, and search results
 * in memory. Construction starts markAllSeenJob and historyLoadCoroutine as separate coroutines in
 * viewModelScope. onSearch starts historySearchCoroutine for each query, and all of these
 * coroutines end when the view model is cleared.
 */
package com.rl.transcribe.ui.history.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import app.history.state.historyLoadCoroutine
import historystate.HistoryViewState
import app.history.state.historySearchCoroutine
import app.history.state.markAllSeenJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HistoryViewModel(
    val savedStateHandle: SavedStateHandle,
    val transcriptionRepository: TranscriptionRepositoryV2
) : ViewModel() {

    val selectedTag = savedStateHandle.getStateFlow<String?>("selectedTag", null)

    val historyViewState = savedStateHandle.getStateFlow<HistoryViewState>(
        "historyViewState", HistoryViewState.Initial
    )

    /**
     * Not held in the saved-state handle, so it starts empty again after the process is recreated.
     */
    val searchState = MutableStateFlow<List<Transcription>>(emptyList())

    init {
        viewModelScope.launch {
            markAllSeenJob()
        }
        viewModelScope.launch {
            historyLoadCoroutine()
        }
    }

    fun onSearch(query: String) {
        viewModelScope.launch { historySearchCoroutine(query) }
    }
}
