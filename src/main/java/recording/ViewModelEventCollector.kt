/*
 * A flow collector shared by the recording collectors, where kind decides how each emitted value
 * updates the view model. Kind 0 expects an Int unseen count. Kind 1 expects a Boolean service
 * flag and also starts or stops the foreground service. Any other kind expects a nullable String
 * purchase token.
 */
package recording

import kotlinx.coroutines.flow.FlowCollector

import android.content.Intent

import com.rl.transcribe.service.RecordingForegroundService
import com.rl.transcribe.ui.record.viewmodel.RecordViewModel

class ViewModelEventCollector(val model: RecordViewModel, val kind: Int) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		when(kind) {
			0 -> model.apply { unseenTranscriptionCount.value = value as Int }
			1 -> {
				val serviceEnabled = value as Boolean
				model.isForegroundServiceEnabled.value = serviceEnabled
				val application = model.application
				if (serviceEnabled) {
					with(application) {
						startForegroundService(Intent(this, RecordingForegroundService::class.java))
					}
				} else {
					application.stopService(Intent(model.application, RecordingForegroundService::class.java))
				}
			}
			else -> {
				// A null or empty token yields false, and any other string yields true.
				model.isSavingFlow.value = (value as String?)?.isNotEmpty() ?: false
			}
		}
	}
}
