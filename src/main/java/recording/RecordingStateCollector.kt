/*
 * Toggles recording: an active recording is stopped. Otherwise a new recording starts and the
 * saved view state resets to zero. When isSavingFlow is false and five or more transcriptions have
 * finished, a level event is emitted instead.
 */
package recording

import com.rl.transcribe.ui.record.viewmodel.RecordViewModel
import record.RecordViewState

suspend fun collectRecordingState(model: RecordViewModel) {
	if (model.recordState.value.isRecording) {
		model.run { stopRecording() }
	} else {
		// isSavingFlow, which ViewModelEventCollector sets from a non-empty purchase token, skips
		// the finished-count check.
		if (model.isSavingFlow.value) {
			model.run { recordUseCase.startRecording() }
			// Written through the saved state handle under viewState, so it survives process
			// recreation.
			model.savedStateHandle["viewState"] = RecordViewState(0L)
		} else {
			// after five finished transcriptions the level event is raised instead of recording
			if (model.transcriptionRepository.getTranscriptionFinishedCount() >= 5) {
				model.levelEvents.emit(true)
			} else {
				model.run { recordUseCase.startRecording() }
				model.savedStateHandle["viewState"] = RecordViewState(0L)
			}
		}
	}
}
