/*
 * Collects purchase tokens, and each one sets isSavingFlow true only when it is non-empty.
 */
package recording

import com.rl.transcribe.ui.record.viewmodel.RecordViewModel

suspend fun collectPurchaseToken(model: RecordViewModel) {
	model.settingsRepository.purchaseToken.collect(ViewModelEventCollector(model, 2))
}
