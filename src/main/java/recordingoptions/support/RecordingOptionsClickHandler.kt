/*
 * Handles a click on a recording option by navigating, through MainActivity's navController, to
 * the edit screen or the delete confirmation for a transcription. The constructor's action code
 * picks the branch: 0 edits, and any other value deletes.
 */
package recordingoptions.support

import com.rl.transcribe.MainActivity
import com.rl.transcribe.OpenConfirmDeleteRecordingDirections
import com.rl.transcribe.OpenEditTranscriptionAction
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.ui.recordingoptions.RecordingOptionsFragment
import androidx.navigation.fragment.findNavController

class RecordingOptionsClickHandler(private val fragment: RecordingOptionsFragment, private val action: Int) :
    Function1<Transcription, Unit> {
    override fun invoke(recording: Transcription) {

        if (action == 0) {
            val lazyState = (fragment.requireActivity() as MainActivity).lazyState
            // The id comes from the settings view model at click time, not from the clicked
            // Transcription.
            val transcriptionId= fragment.settingsViewModelLazy.value.transcriptionId
            // This local action shadows the constructor's action code for the rest of the branch.
            val action =
                OpenEditTranscriptionAction(
                    transcriptionId
                )
            lazyState.navController.navigate(action)
        } else {
            // Only the delete branch pops the fragment's back stack, and it does so before opening
            // the confirmation.
            fragment.findNavController().popBackStack()

            val lazyState= (fragment.requireActivity() as MainActivity).lazyState
            val transcriptionId = fragment.settingsViewModelLazy.value.transcriptionId

            val action =
                OpenConfirmDeleteRecordingDirections(
                    transcriptionId
                )
            lazyState.navController.navigate(action) }
    }

}
