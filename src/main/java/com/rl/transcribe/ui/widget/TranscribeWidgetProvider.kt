/*
 * Draws the home-screen widget that starts or stops recording. A tap on its button broadcasts to
 * ToggleRecordingBroadcastReceiver. Any broadcast that reaches this provider with an "isRecording"
 * extra updates the remembered state, and then every placed widget is rebuilt. onUpdate builds
 * fresh RemoteViews for each widget: a permission notice with the button hidden when audio
 * recording is not granted, otherwise a status text and tints that differ only by recording state.
 */
package com.rl.transcribe.ui.widget

import android.Manifest
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.rl.transcribe.R
import com.rl.transcribe.service.ToggleRecordingBroadcastReceiver
import app.ui.util.getAccentColor
import app.ui.util.getErrorColor

/**
 * Implementation of App Widget functionality.
 */
class TranscribeWidgetProvider : AppWidgetProvider() {
    /**
     * Read by onUpdate. Receivers get a new instance for each broadcast, so this starts false and
     * is set from lastRecordingState only after super.onReceive returns.
     */
    private var isRecording = false

    /**
     * Every broadcast delivered here, not only widget updates, is treated as a state change. A
     * missing "isRecording" extra keeps the last known state, and all placed widgets of this
     * provider are redrawn.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)

        if (intent.hasExtra("isRecording")) {
            lastRecordingState = intent.getBooleanExtra("isRecording", false)
        }
        isRecording = lastRecordingState
        context?.let {
            // Collects the ids of all instances of this provider, so a single broadcast refreshes
            // every placed widget, not only the ones named in the intent.
            val ids = AppWidgetManager.getInstance(it)
                .getAppWidgetIds(ComponentName(it, TranscribeWidgetProvider::class.java))
            onUpdate(context, AppWidgetManager.getInstance(context), ids)
        }
    }

    override fun onUpdate(
        context: Context?, appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // There may be multiple widgets active, so update all of them
        if (appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is
                // passed there, while older versions take no flag. The same request code and
                // intent give one shared PendingIntent for every widget.
                val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.getBroadcast(
                        context, REQUEST_CODE,
                        Intent(context, ToggleRecordingBroadcastReceiver::class.java),
                        PendingIntent.FLAG_MUTABLE
                    )
                else
                    PendingIntent.getBroadcast(
                        context, REQUEST_CODE,
                        Intent(context, ToggleRecordingBroadcastReceiver::class.java),
                        0
                    )

                val views = RemoteViews(
                    context?.packageName,
                    R.layout.widget_transcribe
                )
                    .apply {
                        // Binds the tap on rec_btn to the toggle broadcast before the permission
                        // check, so the binding is in place even when the button ends up hidden.
                        setOnClickPendingIntent(
                            R.id.rec_btn,
                            pendingIntent
                        )
                    }

                // With a null context the method returns inside the loop, so this call updates no
                // widget.
                if (context == null) return

                // check runtime permission
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    views.apply {
                        setTextViewText(R.id.status, "Permission required to record\nPlease enable in settings")
                        // Removing the button leaves nothing to tap, so this widget can't send the
                        // toggle broadcast until the permission is granted.
                        setViewVisibility(R.id.rec_btn, View.GONE)
                    }
                } else {
                    // A host reapplies these views onto the shown ones, so a button hidden before
                    // the grant is shown again here.
                    views.setViewVisibility(R.id.rec_btn, View.VISIBLE)
                    // Both branches tint rec_icon and tab_copy with the accent color. Only the
                    // status text and the tint of image differ, with the error color used while
                    // recording.
                    if (isRecording == true) {
                        views.apply {
                            setTextViewText(R.id.status, "Recording..")
                            setInt(
                                R.id.rec_icon,
                                "setColorFilter",
                                context.getAccentColor()
                            )
                            setInt(
                                R.id.tab_copy,
                                "setColorFilter",
                                context.getAccentColor()
                            )
                            setInt(
                                R.id.image,
                                "setColorFilter",
                                context.getErrorColor()
                            )
                        }
                    } else {
                        views.apply {
                            setTextViewText(R.id.status, "Ready when you are to start recording")
                            setInt(
                                R.id.rec_icon,
                                "setColorFilter",
                                context.getAccentColor()
                            )
                            setInt(
                                R.id.tab_copy,
                                "setColorFilter",
                                context.getAccentColor()
                            )
                            setInt(
                                R.id.image,
                                "setColorFilter",
                                context.getAccentColor()
                            )
                        }
                    }
                }
                // Instruct the widget manager to update the widget
                appWidgetManager?.updateAppWidget(appWidgetId, views)
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
        /**
         * Kept in the companion so it outlasts each receiver instance, but only for the life of
         * the process; a new process starts it at false.
         */
        private var lastRecordingState = false
    }
}
