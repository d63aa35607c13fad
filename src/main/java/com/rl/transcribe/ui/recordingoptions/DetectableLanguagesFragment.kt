/*
 * Lists every Language constant as a radio row and saves the tapped one through the application's
 * settings repository. The checked row comes from collecting settings.selectedDetectLanguage, so a
 * saved change flows back and moves the selection. Taps launch the suspending setter on a
 * composition-bound coroutine scope. The column scrolls vertically, so a list longer than the
 * screen can still be reached.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import language.Language
import com.rl.transcribe.TranscribeApplication
import kotlinx.coroutines.launch

// The language screen RecordingOptions opens (detectableLanguagesFragment): one row per Language, the chosen
// one stored through SettingsRepository.setSelectedDetectLanguage.
class DetectableLanguagesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads the repository from the Application, so the activity's application must be a
        // TranscribeApplication or the cast throws ClassCastException.
        val settings = (requireActivity().application as TranscribeApplication).settingsRepository
        return ComposeView(requireContext()).apply {
            setContent {
                val selected by settings.selectedDetectLanguage.collectAsState()
                // The scope is cancelled when this composable leaves composition, which also
                // cancels a save that has not finished.
                val scope = rememberCoroutineScope()
                Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                    Text("Speech Language")
                    Language.entries.forEach { language ->
                        Row(Modifier.selectable(selected = language == selected, onClick = { scope.launch { settings.setSelectedDetectLanguage(language) } })) {
                            // onClick is null so the row's selectable modifier alone handles the
                            // tap and the radio only shows the state.
                            RadioButton(selected = language == selected, onClick = null)
                            // Shows the enum constant's name as declared in code, not a localized
                            // label.
                            Text(language.name)
                        }
                    }
                }
            }
        }
    }
}
