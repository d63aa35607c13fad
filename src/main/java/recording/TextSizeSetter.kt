/*
 * Suspends while the view model's settings repository stores the chosen text size.
 */
package recording

import app.options.ui.TextSize

import com.rl.transcribe.ui.record.viewmodel.RecordViewModel

suspend fun setSelectedTextSize(model: RecordViewModel, size: TextSize) {
	model.run { settingsRepository.setSelectedTextSize(size) }
}
