/*
 * Collects the serviceEnabled setting, starting or stopping the recording foreground service on
 * each value.
 */
package recording

import com.rl.transcribe.ui.record.viewmodel.RecordViewModel

suspend fun collectServiceEnabled(model: RecordViewModel) {
	model.settingsRepository.serviceEnabled.collect(ViewModelEventCollector(model, 1))
}
