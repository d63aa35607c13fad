/*
 * A broadcast receiver that, on each broadcast, lazily obtains its dependencies from the app
 * component. It then launches a ServiceDisabler on a process-wide coroutine scope, stops
 * RecordingForegroundService and shows a long toast.
 */
package com.rl.transcribe.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.rl.transcribe.AppComponent
import com.rl.transcribe.data.settings.SettingsRepository

import injection.ComponentLookup

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.recording.ServiceDisabler

class StopServiceBroadcastReceiver : BroadcastReceiver() {
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var externalScope: CoroutineScope

    /**
     * Volatile so that a thread passing the unlocked check sees the fields written before the flag
     * was set.
     */
    @Volatile private var injected = false
    private val lock = Any()

    private fun ensureInjected(context: Context?, intent: Intent?) {
        if (injected) return
        synchronized(lock) {
            // Checked again under the lock so two concurrent broadcasts inject only once.
            if (injected) return
            val appComponent = ComponentLookup.componentFor(context) as AppComponent
            settingsRepository = appComponent.settingsRepositoryProvider.get() as SettingsRepository
            // The scope is the process lifecycle scope, so the disable coroutine outlives this
            // onReceive call.
            externalScope = ProcessLifecycleOwner.get().lifecycleScope
            injected = true
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        ensureInjected(context, intent)

        // launch returns immediately, so the stopService call below can run before the disable
        // work starts.
        externalScope.launch { ServiceDisabler(this@StopServiceBroadcastReceiver).disable() }

        context?.stopService(Intent(context, RecordingForegroundService::class.java))
        Toast.makeText(context, "Recorder stopped - you can re-enable from inside the app", Toast.LENGTH_LONG).show()
    }
}
