/*
 * Returns a composable lambda that draws, inside AppTheme, the export choices for the
 * transcriptions in the fragment's args: a heading with their count, text and PDF buttons, and
 * Back. Each button calls an ExportOptionsAction built for the fragment with code 0, 1 or 2, and
 * that action carries out the export or navigation. The kind parameter is not used.
 */
package export

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions.ExportOptionsAction
import com.rl.transcribe.ui.export.ExportOptionsFragment
import com.rl.transcribe.ui.theme.AppTheme

/**
 * The export options, which ExportOptionsFragment wraps in a composable lambda. No body stood
 * anywhere in the first commit; its callbacks are ExportOptionsAction (0 text, 1 PDF, else back).
 */
@Suppress("UNUSED_PARAMETER")
fun ExportOptionsContent(fragment: ExportOptionsFragment, kind: Int): @Composable () -> Unit = {
    AppTheme { ExportOptionsScreen(fragment) }
}

@Composable
private fun ExportOptionsScreen(fragment: ExportOptionsFragment) {
    // remember keyed on fragment builds the three actions once per fragment instead of on every
    // recomposition.
    val onText = remember(fragment) { ExportOptionsAction(fragment, 0) }
    val onPdf = remember(fragment) { ExportOptionsAction(fragment, 1) }
    val onBack = remember(fragment) { ExportOptionsAction(fragment, 2) }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The count comes from the id list in the args, so three ids give "Export 3
        // transcriptions".
        Text("Export ${fragment.args.ids.ids.size} transcriptions", style = MaterialTheme.typography.titleLarge)
        // The actions are invoked as functions with no arguments.
        Button(onClick = { onText() }, modifier = Modifier.fillMaxWidth()) { Text("Export as text") }
        Button(onClick = { onPdf() }, modifier = Modifier.fillMaxWidth()) { Text("Export as PDF") }
        TextButton(onClick = { onBack() }) { Text("Back") }
    }
}
