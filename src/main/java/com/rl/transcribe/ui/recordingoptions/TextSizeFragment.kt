/*
 * Lists every TextSize constant as a radio row and saves the tapped one through the application's
 * settings repository. The checked row follows the collected selectedTextSize state, so a saved
 * change shows up without any local copy of the selection.
 */
package com.rl.transcribe.ui.recordingoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.options.ui.TextSize
import com.rl.transcribe.TranscribeApplication
import kotlinx.coroutines.launch

// The text-size screen RecordingOptions opens (textSizeFragment): one row per TextSize, the chosen
// one stored through SettingsRepository.setSelectedTextSize.
class TextSizeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads the repository from the Application, so the activity's application must be a
        // TranscribeApplication or the cast throws ClassCastException.
        val settings = (requireActivity().application as TranscribeApplication).settingsRepository
        return ComposeView(requireContext()).apply {
            setContent {
                val selected by settings.selectedTextSize.collectAsState()
                // The scope is tied to this composition; leaving it cancels an unfinished save.
                val scope = rememberCoroutineScope()
                Column(Modifier.padding(16.dp)) {
                    Text("Text Size")
                    TextSize.entries.forEach { size ->
                        Row(Modifier.selectable(selected = size == selected, onClick = { scope.launch { settings.setSelectedTextSize(size) } })) {
                            // onClick is null so the row's selectable modifier takes the tap and
                            // the radio only displays state.
                            RadioButton(selected = size == selected, onClick = null)
                            // Shows the enum constant's declared name, not a localized label.
                            Text(size.name)
                        }
                    }
                }
            }
        }
    }
}
