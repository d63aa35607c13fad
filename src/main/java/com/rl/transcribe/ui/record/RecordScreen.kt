/*
 * Compose UI for recording, wired to RecordViewModel. It collects several view-model flows into
 * state and listens to levelEvents for the free-limit signal. It shows a notification-tray switch,
 * the live transcript at the chosen text size, and Record/Pause and Done buttons. The record
 * button checks the microphone permission on every tap before starting collection in the view
 * model's scope.
 */
package com.rl.transcribe.ui.record

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.rl.transcribe.R
import androidx.navigation.fragment.findNavController
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import app.ui.record.RecordCallbacks
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.ui.record.viewmodel.RecordViewModel
import kotlinx.coroutines.launch
import recording.collectRecordingState

/**
 * The record screen: the record button starts or pauses the recording (RecordingStateCollector,
 * which also applies the free limit and sends a free user past it to the paywall), "Done" closes the transcription and opens the recording
 * completed screen, and the switch (RecordCallbacks) shows the
 * recorder in the notification tray.
 */
@Composable
fun RecordScreen(
    viewModel: RecordViewModel,
    onNavigateToRecordingCompletedScreen: () -> Unit,
    onRequestRecordPermission: () -> Unit,
    onRequestPostNotificationsPermission: () -> Unit,
    onNavigateToProfileSetup: () -> Unit,
) {
    val context = LocalContext.current
    // findFragment walks up from the composition's view to the hosting fragment and throws if none
    // is found or it is not a RecordFragment.
    val fragment = LocalView.current.findFragment<RecordFragment>()
    val recordState by viewModel.recordState.collectAsState()
    // hasPremium comes from isSavingFlow and only controls the Premium label below.
    val hasPremium by viewModel.isSavingFlow.collectAsState()
    val serviceEnabled by viewModel.isForegroundServiceEnabled.collectAsState()
    val textSize by viewModel.selectedTextSize.collectAsState()
    // Remembered without keys, so the flag lasts as long as the composition and selects the limit
    // message whenever no transcription is shown.
    val freeLimitReached = remember { mutableStateOf(false) }
    // Keyed on the view model, so collection starts once and restarts only for a different view
    // model; it is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.levelEvents.collect {
            freeLimitReached.value = it
            // A free user past the limit is sent to the paywall
            if (it) fragment.findNavController().navigate(R.id.premiumFragment)
        }
    }

    Column(Modifier.fillMaxSize().padding(24.dp)) {
        if (hasPremium) {
            Text("Premium", style = MaterialTheme.typography.titleSmall)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Record from notification tray", Modifier.weight(1f))
            Switch(
                checked = serviceEnabled,
                // RecordCallbacks kind 2: asks for POST_NOTIFICATIONS where needed, then saves the setting
                onCheckedChange = { enabled -> RecordCallbacks(fragment, 2).invoke(enabled) },
            )
        }
        // weight(1f) gives the transcript all the height left between the switch row and the
        // buttons, and verticalScroll lets a long transcript scroll inside it.
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
            val transcription = recordState.transcription
            Text(
                when {
                    // A transcription takes priority over the limit message; if its display text
                    // is null, the placeholder Listening… is shown.
                    transcription != null -> transcription.getDisplayText() ?: "Listening…"
                    freeLimitReached.value -> "You have used your free recordings. Please purchase premium to continue recording"
                    else -> "Press record and start speaking"
                },
                // The transcript at the size chosen on the text-size screen
                style = MaterialTheme.typography.bodyLarge.let { it.copy(fontSize = it.fontSize * textSize.size) },
            )
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Button(onClick = {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    onRequestRecordPermission()
                } else {
                    // The same call serves both Record and Pause and runs in the view model's
                    // scope, so it outlives this composition; the button label follows
                    // recordState.isRecording.
                    viewModel.viewModelScope.launch { collectRecordingState(viewModel) }
                }
            }) {
                Text(if (recordState.isRecording) "Pause" else "Record")
            }
            Spacer(Modifier.weight(1f))
            // Done appears only while a transcription exists; it closes the transcription through
            // the use case before navigating, so the completed screen opens after the close call
            // returns.
            if (recordState.transcription != null) {
                OutlinedButton(onClick = {
                    viewModel.recordUseCase.closeTranscription()
                    onNavigateToRecordingCompletedScreen()
                }) {
                    Text("Done")
                }
            }
        }
    }
}
