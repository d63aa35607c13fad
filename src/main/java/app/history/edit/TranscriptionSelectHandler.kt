package app.history.edit

import com.rl.transcribe.MainActivity
import com.rl.transcribe.OpenEditTranscriptionAction
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.ui.history.HistoryFragment
import androidx.navigation.fragment.findNavController

/**
 * Navigates to the chosen transcription from the list.
 *
 * When [kind] is 0 it navigates with the fragment's own navigation,
 * otherwise with the navigation held by [MainActivity].
 */
class TranscriptionSelectHandler(
  val fragment: HistoryFragment,
  val kind: Int
) : (Transcription) -> Unit {

  override fun invoke(it: Transcription) {
    when (this.kind) {
      0 -> {
        // The id is passed to the navigation action as a string.
        val action = OpenEditTranscriptionAction(it.id.toString())
        fragment.findNavController().navigate(action)
      }
      else -> {
        // Throws if the fragment is detached or its activity is not MainActivity.
        val controller = (fragment.requireActivity() as MainActivity).lazyState.navController
        val action = OpenEditTranscriptionAction(it.id.toString())
        controller.navigate(action)
      }
    }
  }
}
