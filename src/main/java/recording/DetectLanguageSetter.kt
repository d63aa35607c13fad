package recording

import language.Language as DetectLanguage

import com.rl.transcribe.ui.record.viewmodel.RecordViewModel

suspend fun setDetectLanguage(model: RecordViewModel, language: DetectLanguage) {
	// Persists the choice through the settings repository; suspends until that call returns.
	model.run { settingsRepository.setSelectedDetectLanguage(language) }
}
