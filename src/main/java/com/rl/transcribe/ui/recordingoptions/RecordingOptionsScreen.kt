/*
 * Draws the options column for one transcription inside AppTheme: a title followed by Edit, Share,
 * Text size, Detectable languages, an optional Delete, and Close. The transcription is looked up
 * once through the view model's repository by its transcriptionId. Edit and Delete hand that
 * transcription to the caller's lambdas, while navigation and sharing are left entirely to the
 * other callbacks.
 */
package com.rl.transcribe.ui.recordingoptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.ui.recordingoptions.viewmodel.RecordingOptionsViewModel
import com.rl.transcribe.ui.theme.AppTheme

/**
 * The options of one recording: edit, share, text size, detectable languages and (when
 * [showDeleteOption]) delete. No body stood anywhere in the first commit; edit and delete are
 * RecordingOptionsClickHandler, share is DeferredAction kind 9 (shareTranscriptionJob).
 */
@Composable
fun RecordingOptionsScreen(
    viewModel: RecordingOptionsViewModel,
    onNavigateAway: () -> Unit,
    onNavigateToTextSizeFragment: () -> Unit,
    onNavigateToLanguageFragment: () -> Unit,
    showDeleteOption: Boolean,
    onEdit: (Transcription) -> Unit,
    onDelete: (Transcription) -> Unit,
    onShare: () -> Any?,
) {
    // Keyed on viewModel, so the lookup runs once per view model rather than on every
    // recomposition; later changes to the stored transcription are not picked up while the same
    // view model stays.
    val transcription = remember(viewModel) {
        viewModel.transcriptionRepository.getTranscription(viewModel.transcriptionId.toLong())
    }
    AppTheme {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A lookup that returned null leaves an empty title instead of failing.
            Text(transcription?.getDisplayTitle() ?: "", style = MaterialTheme.typography.titleLarge)
            // Edit needs a transcription to pass on, so it is hidden when the lookup returned
            // null.
            if (transcription != null) {
                OutlinedButton(onClick = { onEdit(transcription) }, Modifier.fillMaxWidth()) { Text("Edit") }
            }
            // Whatever onShare returns is discarded here.
            OutlinedButton(onClick = { onShare() }, Modifier.fillMaxWidth()) { Text("Share") }
            OutlinedButton(onClick = onNavigateToTextSizeFragment, Modifier.fillMaxWidth()) { Text("Text size") }
            OutlinedButton(onClick = onNavigateToLanguageFragment, Modifier.fillMaxWidth()) { Text("Detectable languages") }
            // Both conditions must hold: showDeleteOption true with a null lookup still hides
            // Delete.
            if (showDeleteOption && transcription != null) {
                OutlinedButton(onClick = { onDelete(transcription) }, Modifier.fillMaxWidth()) { Text("Delete") }
            }
            TextButton(onClick = onNavigateAway) { Text("Close") }
        }
    }
}
