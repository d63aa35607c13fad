/*
 * Toggles recording from a broadcast by reading the current record state once and taking one of
 * three paths: stop and notify the widget, start and notify the widget, or log a premium event and
 * show a toast. The receiver supplies every collaborator, and run must be called from a coroutine.
 */
package app.recording

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.rl.transcribe.service.ToggleRecordingBroadcastReceiver
import com.rl.transcribe.ui.widget.TranscribeWidgetProvider

/**
 * Toggles recording: if currently recording, stop and close resources; otherwise start
 * after verifying the user can record.
 *
 * [context] may be null; the premium toast is then skipped.
 */
internal class ToggleRecordingAction(
    private val receiver: ToggleRecordingBroadcastReceiver,
    private val context: Context?,
) {
    suspend fun run() {
        // The decision rests on this single snapshot of the state value.
        if (receiver.recordUseCase.state.value.isRecording) {
            receiver.analyticsService.logEvent("stop_recording_broadcast_event")
            receiver.recordUseCase.closeTranscription()

            // The explicit intent targets the widget provider class; the isRecording extra carries
            // the new state, false here.
            val widgetIntent = Intent(receiver.application, TranscribeWidgetProvider::class.java)
            widgetIntent.putExtra("isRecording", false)
            receiver.application.sendBroadcast(widgetIntent)
        } else {
            // The eligibility check runs only when not recording; a false result leads to the
            // premium branch.
            val canRecord = receiver.canStartRecordingUseCase.execute()
            if (canRecord) {
                receiver.analyticsService.logEvent("start_recording_broadcast_event")
                receiver.recordUseCase.startRecording()

                val widgetIntent = Intent(
                    receiver.application,
                    TranscribeWidgetProvider::class.java
                )
                widgetIntent.putExtra("isRecording", true)
                receiver.application.sendBroadcast(widgetIntent)
            } else {
                receiver.analyticsService.logEvent("premium_needed_broadcast_event")
                if (context != null) {
                    Toast
                        .makeText(
                            context,
                            "Please purchase premium to continue recording",
                            Toast.LENGTH_LONG
                        )
                        .show()
                }
            }
        }
    }
}
