/*
 * Manages the foreground notification of the recording service. onCreate injects dependencies,
 * creates a low-importance channel and enters the foreground with the idle notification.
 * viewStateSink then rebuilds the notification under the same ID for each RecordState, so its
 * title and text follow isRecording. Both the tap and the Stop action send broadcasts to
 * receivers; neither one starts an activity or the service.
 */
package recording

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.rl.transcribe.R
import com.rl.transcribe.data.transcription.RecordState
import app.recording.ServiceInjector
import com.rl.transcribe.service.RecordingForegroundService
import com.rl.transcribe.service.StopServiceBroadcastReceiver
import com.rl.transcribe.service.ToggleRecordingBroadcastReceiver
import dagger.hilt.android.internal.managers.ServiceComponentManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * The foreground part of RecordingForegroundService: the notification (channel "recorder") shows
 * whether a recording runs, its tap toggles the recording and its "Stop" action stops the service.
 */
abstract class RecordingServiceBase : Service() {

    /** Each record state replaces the notification. */
    val viewStateSink = FlowCollector<RecordState> { state ->
        getSystemService(NotificationManager::class.java)!!.notify(NOTIFICATION_ID, notification(state.isRecording))
    }

    /**
     * Null means the service cannot be bound, so it can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Injection goes by hand through the Hilt service component before super.onCreate. The cast
     * means this only works when the instance is a RecordingForegroundService.
     */
    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as ServiceInjector).injectRecordingForegroundService(this as RecordingForegroundService)
        super.onCreate()
        // The channel is created before startForeground posts its first notification to
        // CHANNEL_ID.
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Recorder", NotificationManager.IMPORTANCE_LOW)
        )
        // The service enters the foreground showing the not-recording notification; each later
        // state from viewStateSink replaces it through NOTIFICATION_ID.
        startForeground(NOTIFICATION_ID, notification(false))
    }

    private fun notification(isRecording: Boolean): Notification {
        // Both PendingIntents use request code 0. They stay distinct because their intents target
        // different receiver classes.
        val toggle = PendingIntent.getBroadcast(
            this, 0, Intent(this, ToggleRecordingBroadcastReceiver::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val stop = PendingIntent.getBroadcast(
            this, 0, Intent(this, StopServiceBroadcastReceiver::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        // setOngoing keeps the notification from being swiped away. The accent colour lookup
        // throws if the style map has no "accentColor" key.
        return Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_app_logo)
            .setColor(getColor(RecordingForegroundService.getStyleColors()["accentColor"]!!))
            .setContentTitle(if (isRecording) "Recording" else "Transcribe")
            .setContentText(if (isRecording) "Tap to stop recording" else "Tap to start recording")
            .setOngoing(true)
            .setContentIntent(toggle)
            .addAction(Notification.Action.Builder(null, "Stop", stop).build())
            .build()
    }

    companion object {
        const val CHANNEL_ID = "recorder"
        /**
         * startForeground and every notify call share this ID, so each update replaces the one
         * notification instead of adding another.
         */
        const val NOTIFICATION_ID = 1
    }
}
