/*
 * Turns a list of transcription ids into export text. It takes one snapshot of the repository's
 * state, keeps the transcriptions whose id is in the list, and joins their export text with a
 * blank line between entries.
 */
package com.rl.transcribe.ui.export.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.rl.transcribe.data.model.IdListV2
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first

@HiltViewModel
class ExportOptionsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val transcriptionRepository: TranscriptionRepositoryV2
) : ViewModel() {

    suspend fun loadTranscriptionsByIds(idList: IdListV2): List<Transcription> {
        val idSet = idList.ids.toSet()
        // Only the first emission is read. Output follows repository order, not id order, and
        // duplicate ids add nothing.
        return transcriptionRepository.state.first().filter { it.id in idSet }
    }

    suspend fun buildExportText(idList: IdListV2): String =
        loadTranscriptionsByIds(idList).joinToString("\n\n") { it.createExportText() }
}
