/*
 * A broadcast receiver that injects its fields from the app component on first use. On each
 * broadcast it then launches a ToggleRecordingAction, given this receiver and the context, on the
 * injected external scope. onReceive returns without waiting for that action.
 */
package com.rl.transcribe.service

import analytics.AnalyticsService

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.rl.transcribe.AppComponent
import com.rl.transcribe.data.settings.CanStartRecordingUseCase
import com.rl.transcribe.data.transcription.RecordUseCase

import injection.ComponentLookup

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.recording.ToggleRecordingAction

class ToggleRecordingBroadcastReceiver : BroadcastReceiver() {
    @Inject lateinit var recordUseCase: RecordUseCase
    @Inject lateinit var application: Application
    @Inject lateinit var externalScope: CoroutineScope
    @Inject lateinit var canStartRecordingUseCase: CanStartRecordingUseCase
    @Inject lateinit var analyticsService: AnalyticsService

    /**
     * Volatile plus the lock below give double-checked initialization, so concurrent broadcasts
     * run the component injection once.
     */
    @Volatile private var injected = false
    private val lock = Any()

    private fun ensureInjected(context: Context?, intent: Intent?) {
        if (injected) return
        synchronized(lock) {
            if (injected) return
            val appComponent = ComponentLookup.componentFor(context) as AppComponent
            // Unlike the stop receiver, the fields are filled by the component's member injection
            // rather than assigned by hand.
            appComponent.injectToggleReceiver(this)
            injected = true
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        ensureInjected(context, intent)
        // The context may be null and is passed through unchanged; the action runs asynchronously
        // after onReceive returns.
        externalScope.launch { ToggleRecordingAction(this@ToggleRecordingBroadcastReceiver, context).run() }
    }
}
