package app.recording

import com.rl.transcribe.service.StopServiceBroadcastReceiver

/**
 * Disables the service in settings when the user stops it explicitly.
 */
internal class ServiceDisabler(private val receiver: StopServiceBroadcastReceiver) {
    suspend fun disable() {
        // Suspends until the settings repository stores the disabled flag.
        receiver.settingsRepository.setServiceEnabled(false)
    }
}
