package app.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util.DefaultActionButton
import language.Language

// The setup screens SetupDestinations (and the Setup*Content glue) call; no body stood anywhere.

@Composable
fun SetupWelcomeScreen(onContinue: () -> Unit) {
    Scaffold(
        bottomBar = {
            DefaultActionButton(text = "Continue", modifier = Modifier.fillMaxWidth().padding(16.dp), onClick = onContinue)
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp)) {
            Text(text = "Welcome", style = MaterialTheme.typography.headlineMedium)
            Text(text = "Set up transcription in a few steps.", style = MaterialTheme.typography.bodyLarge)
        }
    }
}

@Composable
fun SetupLanguageScreen(
    state: SetupLanguageViewState,
    onLanguageSelected: (Language) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onBack: () -> Unit,
    onContinue: () -> Unit,
) {
    Scaffold(
        topBar = { TextButton(onClick = onBack) { Text(text = "Back") } },
        bottomBar = {
            DefaultActionButton(text = "Continue", modifier = Modifier.fillMaxWidth().padding(16.dp), onClick = onContinue)
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            Text(text = "Transcription language", style = MaterialTheme.typography.titleLarge)
            OutlinedTextField(
                value = state.searchQuery,
                onValueChange = onSearchQueryChanged,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = "Search") },
                singleLine = true,
            )
            val languages = Language.entries.filter { it.name.contains(state.searchQuery, ignoreCase = true) }
            LazyColumn {
                items(languages) { language ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onLanguageSelected(language) }.padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = language.id == state.selectedLanguageId, onClick = { onLanguageSelected(language) })
                        Text(text = language.name)
                    }
                }
            }
        }
    }
}

@Composable
fun SetupEmailScreen(
    state: SetupEmailViewState,
    onEmailEnabledChanged: (Boolean) -> Unit,
    onEmailChanged: (String) -> Unit,
    onBack: () -> Unit,
    onContinue: () -> Unit,
) {
    val loadingState = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack) { Text(text = "Back") }
                Text(text = "E-mail transcripts", modifier = Modifier.weight(1f))
                Switch(checked = state.isEmailEnabled, onCheckedChange = onEmailEnabledChanged)
            }
        },
        bottomBar = {
            DefaultActionButton(text = "Continue", modifier = Modifier.fillMaxWidth().padding(16.dp), onClick = onContinue)
        },
    ) { padding ->
        EmailInputScreen(loadingState, state, isSubmitting = false, onEmailChanged)(padding)
    }
}

@Composable
fun EmailSetupHeader() {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = "Get every transcript by e-mail", style = MaterialTheme.typography.titleLarge)
    }
}

@Composable
fun IntroScreen(onContinue: () -> Unit = {}) {
    Scaffold(
        bottomBar = {
            DefaultActionButton(text = "Get started", modifier = Modifier.fillMaxWidth().padding(16.dp), onClick = onContinue)
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp)) {
            Text(text = "Welcome", style = MaterialTheme.typography.headlineMedium)
            Text(text = "Record speech and get it transcribed.", style = MaterialTheme.typography.bodyLarge)
        }
    }
}
