/*
 * Lays out the export selection as a stateless screen: a header row with Back, Select all and
 * Select none, a scrolling list of the given items, and an Export button at the bottom. Selection
 * lives in the SelectableTranscription items the caller passes; taps only report an index through
 * onItemClick, and the check boxes change once the caller supplies new items.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import export.SelectableTranscription

/**
 * The export selection (SelectTranscriptionsContent): one row with a check box per transcription,
 * select all / none, and Export for the selected ones. No body stood anywhere in the first commit.
 */
object SelectTranscriptionsScreens {
    @Composable
    fun SelectTranscriptionsScreen(
        items: List<SelectableTranscription>,
        onItemClick: (Any?) -> Unit,
        onExport: () -> Unit,
        onBack: () -> Unit,
        onSelectAll: () -> Unit,
        onSelectNone: () -> Unit,
    ) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack) { Text("Back") }
                TextButton(onClick = onSelectAll) { Text("Select all") }
                TextButton(onClick = onSelectNone) { Text("Select none") }
            }
            // weight(1f) gives the list the height left between the header row and the Export
            // button, so the button stays on screen however long the list is.
            LazyColumn(Modifier.weight(1f)) {
                // onItemClick receives the row's position in items, boxed as Any?, not the
                // transcription itself; the caller maps it back against the same list.
                itemsIndexed(items) { index, item ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onItemClick(index) }.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Tapping the box and tapping the row send the same index, so each tap
                        // toggles once through the caller.
                        Checkbox(checked = item.selected, onCheckedChange = { onItemClick(index) })
                        Text(item.transcription.getDisplayTitle())
                    }
                }
            }
            // Export is disabled while nothing is selected; for an empty list any() is false, so
            // it is disabled there too.
            Button(
                onClick = onExport,
                enabled = items.any { it.selected },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) { Text("Export") }
        }
    }
}
