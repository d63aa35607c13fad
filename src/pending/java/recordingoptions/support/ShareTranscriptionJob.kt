package recordingoptions.support

import app.ui.util.AppUtils
import com.rl.transcribe.ui.recordingoptions.RecordingOptionsFragment

suspend fun shareTranscriptionJob(fragment: RecordingOptionsFragment) {
    val context=fragment.requireContext()
     val viewModel = fragment.recordingOptionsViewModelLazy.value
    val transcriptionId= fragment.settingsViewModelLazy.value.transcriptionId

    // A missing transcription or null display text still opens the share sheet, with an empty
    // string.
    viewModel.transcriptionRepository.getTranscription(transcriptionId.toLong())?.displayText.let {
        AppUtils.shareText(
            context,
            "Transcription",
            it ?: ""
        )
    }
}
