/*
 * Shares the display text of the fragment's current transcription, titled "Transcription", from
 * the fragment's context.
 */
package recordingoptions.support

import app.ui.util.shareText
import com.rl.transcribe.ui.recordingoptions.RecordingOptionsFragment

suspend fun shareTranscriptionJob(fragment: RecordingOptionsFragment) {
    val context=fragment.requireContext()
     val viewModel = fragment.settingsViewModelLazy.value
    val transcriptionId= fragment.settingsViewModelLazy.value.transcriptionId

    // A missing transcription or null text still opens a share, with an empty string.
    viewModel.transcriptionRepository.getTranscription(transcriptionId.toLong())?.getDisplayText().let {
        context.shareText(
            "Transcription",
            it ?: ""
        )
    }
}
