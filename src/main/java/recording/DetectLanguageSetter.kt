/*
 * Suspends while the view model's settings repository stores the chosen detect language.
 */
package recording

import language.Language

import com.rl.transcribe.ui.record.viewmodel.RecordViewModel

suspend fun setDetectLanguage(model: RecordViewModel, language: Language) {
	model.run { settingsRepository.setSelectedDetectLanguage(language) }
}
