/*
 * Renders one transcription's edit screen from an EditTranscriptionUiState. A fixed top bar wires
 * close, AI options, share and delete to the caller's callbacks, and the body switches on the
 * state's subtype. The composable holds no state of its own: edits go out through onTitleChanged
 * and onTextChanged and come back as a new state, so the fields show only what the caller passes
 * in. Both error states send their Retry button to the same onRetryFinalise callback.
 */
package app.transcribe.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.history.state.EditTranscriptionUiState
import app.history.state.FinaliseFailed
import app.history.state.Idle
import app.history.state.NetworkError
import common.Loading

/**
 * The transcription detail: title and text to edit, with close, AI options, share and delete in
 * the top bar; a failed finalise offers a retry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TranscribeStateContent(
    state: EditTranscriptionUiState,
    onTitleChanged: (String) -> Unit,
    onTextChanged: (String) -> Unit,
    onCloseClicked: () -> Unit,
    onPlayClick: () -> Unit,
    onPauseClick: (() -> Unit)? = null,
    onDeleteClick: () -> Unit,
    onShareClick: () -> Unit,
    onGenerateClick: () -> Unit,
    onStopClick: (() -> Unit)? = null,
    onRecordClick: (() -> Unit)? = null,
    onRetryFinalise: () -> Unit,
    onShowAvailable: () -> Unit,
) {
    // Scaffold passes the top bar's height in as padding; the body's Box applies it so the content
    // starts below the bar instead of under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Transcription") },
                navigationIcon = {
                    IconButton(onClick = onCloseClicked) { Icon(Icons.Filled.Close, "Close") }
                },
                actions = {
                    IconButton(onClick = onGenerateClick) { Icon(Icons.Filled.AutoAwesome, "AI options") }
                    IconButton(onClick = onShareClick) { Icon(Icons.Filled.Share, "Share") }
                    IconButton(onClick = onDeleteClick) { Icon(Icons.Filled.Delete, "Delete") }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Idle, FinaliseFailed and NetworkError get their own layouts; any other subtype of
            // the state, present or added later, falls to the else branch and shows the centred
            // loading indicator.
            when (state) {
                is Idle -> Column(Modifier.fillMaxSize().padding(16.dp)) {
                    // A null optional title shows as an empty field. Typing calls onTitleChanged,
                    // but the field only changes once the caller supplies a new state carrying the
                    // new title.
                    OutlinedTextField(
                        value = state.transcription.getOptionalTitleText() ?: "",
                        onValueChange = onTitleChanged,
                        label = { Text("Title") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // A null display text also shows as empty; unlike the title this field is not
                    // single-line, so long text wraps and grows it. It sits 8 dp below the title.
                    OutlinedTextField(
                        value = state.transcription.getDisplayText() ?: "",
                        onValueChange = onTextChanged,
                        label = { Text("Text") },
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    )
                }
                is FinaliseFailed -> Column(Modifier.padding(16.dp)) {
                    // FinaliseFailed carries its own error text, which is shown as is.
                    Text(state.error)
                    Button(onClick = onRetryFinalise) { Text("Retry") }
                }
                is NetworkError -> Column(Modifier.padding(16.dp)) {
                    // When the exception has no message, the fixed text "Network error" is shown
                    // instead, so the branch never renders a blank line above Retry.
                    Text(state.exception.message ?: "Network error")
                    // Both error branches retry through one callback, so the caller alone decides
                    // what a retry does for either cause.
                    Button(onClick = onRetryFinalise) { Text("Retry") }
                }
                else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Loading(0L, 0L)
                }
            }
        }
    }
}
