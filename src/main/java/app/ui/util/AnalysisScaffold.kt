/*
 * Holds two building blocks of the analysis screen: a header row with an optional back button, the
 * title and caller-supplied actions, and a centred failure panel with a Retry button. Neither
 * keeps any state; each only calls back through the lambdas it is given.
 */
package app.ui.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Top bar of the analysis screen: a back button (calls [onBack]) when [showBack], the title, and
 * the [actions]; a divider below it when [showDivider].
 */
@Composable
fun AnalysisResultScaffold(
    title: String,
    showBack: Boolean,
    showDivider: Boolean,
    actions: @Composable () -> Unit,
    onBack: () -> Unit
) {
    // The row and the optional divider are emitted as siblings, not wrapped in a column, so where
    // the divider lands depends on the caller's layout.
    Row(modifier = Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        if (showBack) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        }
        // The weighted title is measured after the back button and actions, so it takes only the
        // width they leave and pushes the actions to the row's end; a long title wraps rather than
        // squeezing them.
        Text(title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f).padding(horizontal = 12.dp))
        actions()
    }
    if (showDivider) {
        HorizontalDivider()
    }
}

/** Shown when the analysis failed: the message and a Retry button. */
@Composable
fun FailedContent(message: String?, onRetry: () -> Unit) {
    // fillMaxSize with centred arrangement and alignment centres the panel both ways within
    // whatever space the caller gives it.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Analysis failed", style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(8.dp))
        // A null message shows as empty text, so the title, spacing and Retry button keep their
        // layout.
        Text(message ?: "", style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        Button(onClick = onRetry) { Text("Retry") }
    }
}
