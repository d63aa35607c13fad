package app.recording

import com.rl.transcribe.service.RecordingForegroundService

/**
 * Injects the recording service's fields; the service component implements it.
 */
interface ServiceInjector {
    fun injectRecordingForegroundService(service: RecordingForegroundService)
}
