/*
 * Mirrors the repository's unseen transcription count into the view model for as long as
 * collection runs.
 */
package recording

import com.rl.transcribe.ui.record.viewmodel.RecordViewModel

suspend fun collectUnseenCount(model: RecordViewModel) {
    model.transcriptionRepository.unseenTranscriptionCount.collect(ViewModelEventCollector(model, 0))
}
