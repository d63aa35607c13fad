/*
 * Shows a searchable list of transcriptions. The query text lives in local state, and each edit is
 * forwarded to onSearch. The caller passes the matching items back through filteredTranscriptions.
 * Each row shows a title, the date and time, and a two-line preview, and tapping a row calls
 * onOpen.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.model.TranscriptionsListV2

/**
 * The history: a search field over one row per transcription (title, date, start of the text);
 * a tap opens it. A blank query lists every transcription, otherwise the search result.
 */
@Composable
fun HistoryList(
    transcriptions: TranscriptionsListV2,
    onAction: () -> Any?,
    filteredTranscriptions: List<*>,
    onSearch: (String) -> Unit,
    onOpen: (Transcription) -> Unit,
    onSelect: (Transcription) -> Unit,
) {
    // rememberSaveable keeps the typed query across configuration changes and saved-state
    // restoration.
    var query by rememberSaveable { mutableStateOf("") }
    // A blank query, including one of spaces only, shows the full list. Otherwise only the
    // Transcription elements of filteredTranscriptions are shown, so any other element type is
    // dropped, and the list is whatever the caller last passed.
    val shown = if (query.isBlank()) transcriptions.transcriptions
    else filteredTranscriptions.filterIsInstance<Transcription>()
    Column(Modifier.fillMaxSize()) {
        // The local query is set before onSearch is called, so the field shows the typed text even
        // if the search result arrives later.
        OutlinedTextField(
            value = query,
            onValueChange = {
                query = it
                onSearch(it)
            },
            label = { Text("Search") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(8.dp),
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // No key is given, so rows are identified by their position in shown.
            items(shown) { transcription ->
                Column(
                    Modifier.fillMaxWidth().clickable { onOpen(transcription) }.padding(16.dp)
                ) {
                    Text(transcription.getDisplayTitle(), style = MaterialTheme.typography.titleMedium)
                    Text(
                        "${transcription.getDateFormatted()} ${transcription.getTimeFormatted()}",
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // A null preview shows "-". Longer text is cut to two lines with an ellipsis.
                    Text(
                        transcription.getDisplayText() ?: "-",
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                HorizontalDivider()
            }
        }
    }
}
