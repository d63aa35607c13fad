/*
 * Compose screen for editing the stored profile name, plus a spacing constant and a Fragment
 * back-stack helper. EditName builds a ProfileRepository over the application's DataStore, loads
 * the saved name once into local state, lets the text field change that state, and writes it back
 * when Save is pressed. The field is empty until the load finishes, and a stored null name also
 * shows as empty.
 */
package com.rl.transcribe.ui.editname

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.store.dataStore
import app.ui.util.DefaultActionButton
import com.rl.transcribe.data.profile.ProfileRepository
import kotlinx.coroutines.launch

// The edit-name screen EditNameFragment calls; no body stood anywhere.

object AppSpacing {
    val large = 24.dp
}

fun Fragment.popBackStack() {
    findNavController().popBackStack()
}

@Composable
fun EditNameTopBar(onBack: () -> Unit) {
    TextButton(onClick = onBack) { Text(text = "Back") }
}

/** The stored name (ProfileRepository), editable and saved. */
@Composable
fun EditName(modifier: Modifier = Modifier) {
    val context = LocalContext.current.applicationContext as Application
    // Keyed on the application context, so the repository is built once and kept across
    // recompositions instead of being rebuilt on each one.
    val repository = remember(context) { ProfileRepository(context.dataStore) }
    val scope = rememberCoroutineScope()
    var name by remember { mutableStateOf("") }
    LaunchedEffect(repository) { name = repository.getName() ?: "" }
    Column(modifier = modifier) {
        OutlinedTextField(
            value = name,
            onValueChange = { name = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = "Name") },
            singleLine = true,
        )
        DefaultActionButton(text = "Save", modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            // The save runs in the composition's scope and is cancelled if the screen leaves
            // before it ends; each press writes the current text as it stands, blank included.
            scope.launch { repository.setName(name) }
        }
    }
}
