/*
 * Draws the import-audio screen. A system content picker filtered to audio hands the chosen Uri to
 * onFileSelected. The caller's uploadInProgress and uploadComplete values decide what shows below
 * the picker button.
 */
package screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The import-audio screen UploadScreenContent draws: a picked audio file goes to onFileSelected
// (the upload), onBack leaves; while the upload runs a progress indicator shows.
@Composable
fun UploadScreen(
    uploadInProgress: Boolean,
    uploadComplete: Boolean?,
    onFileSelected: (Uri) -> Unit,
    onBack: () -> Unit,
) {
    // GetContent delivers null when the user cancels the picker, and in that case nothing is
    // called.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) onFileSelected(uri)
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("Back") }
            Text("Import audio")
        }
        // The button is disabled while an upload runs, so no second file can be picked mid-upload.
        Button(onClick = { picker.launch("audio/*") }, enabled = !uploadInProgress) { Text("Choose an audio file") }
        if (uploadInProgress) {
            CircularProgressIndicator()
            Text("Uploading and transcribing…")
        }
        // uploadComplete has three states. Only false shows the failure text; null and true show
        // nothing here.
        if (uploadComplete == false) {
            Text("The upload failed")
        }
    }
}
