/*
 * Reads only the first showTourDialog value, stores it in isPausedFlow, and then returns.
 */
package recording

import kotlinx.coroutines.flow.first

import com.rl.transcribe.ui.record.viewmodel.RecordViewModel

suspend fun collectShowTourDialog(model: RecordViewModel) {
	model.isPausedFlow.value = model.run { settingsRepository.showTourDialog }.first()
}
