/*
 * Suspends while the settings repository stores whether the foreground service is enabled.
 */
package recording

import com.rl.transcribe.ui.record.viewmodel.RecordViewModel

suspend fun setServiceEnabled(model: RecordViewModel, enabled: Boolean) {
	model.settingsRepository.setServiceEnabled(enabled)
}
