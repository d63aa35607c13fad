/*
 * Shows a Compose completion screen with a title, a status line and a Done button that pops the
 * back stack. The fragment builds its ComposeView, ties disposal of the composition to the view
 * lifecycle, and collects the view model's pendingRecording state, so the status line updates
 * whenever that state changes. A null value points the user to the history, and any other value
 * names that recording's display text.
 */
package com.rl.transcribe.ui.recordingcompleted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.rl.transcribe.ui.recordingcompleted.viewmodel.RecordingCompletedViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown after a recording is closed from the record screen: the recording whose segments are
 * still being transcribed, if any; "Done" goes back to the record screen.
 */
@AndroidEntryPoint
class RecordingCompletedFragment : BaseFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so the same instance survives
     * configuration changes while the fragment lives.
     */
    private val viewModel: RecordingCompletedViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle is destroyed rather than on detach,
            // so the UI does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val pending by viewModel.pendingRecording.collectAsState()
                Column(Modifier.fillMaxSize().padding(24.dp)) {
                    Text("Recording completed", style = MaterialTheme.typography.titleLarge)
                    // pending is a delegated property, so it cannot be smart-cast after the null
                    // check; the safe call with an empty fallback is what makes the read compile.
                    // weight(1f) lets this text fill the free height, which keeps the button at
                    // the bottom.
                    Text(
                        if (pending != null) "Transcribing: ${pending?.getDisplayText() ?: ""}"
                        else "Your transcription is in the history",
                        Modifier.weight(1f).padding(vertical = 16.dp),
                    )
                    // Returns to the previous destination; if nothing is below it, popBackStack
                    // returns false and the screen stays.
                    Button(onClick = { findNavController().popBackStack() }) { Text("Done") }
                }
            }
        }
    }
}
