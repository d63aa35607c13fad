package app.history.edit

import com.rl.transcribe.MainActivity
import com.rl.transcribe.TranscriptionDirection
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.ui.history.HistoryFragment
import n9.J_2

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
        val action = EditTranscriptionDirection(it.id.toString())
        J_2.u(fragment).k(action)
      }
      else -> {
        // Throws if the fragment is detached or its activity is not MainActivity.
        val controller = (fragment.requireActivity() as MainActivity).lazyState.navController
        val action = TranscriptionDirection(it.id.toString())
        controller.k(action)
      }
    }
  }
}
