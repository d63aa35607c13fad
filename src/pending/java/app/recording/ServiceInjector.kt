package app.recording

import com.rl.transcribe.service.RecordingForegroundService

/** Fills RecordingForegroundService's @Inject fields (ProviderComponent implements it). */
interface ServiceInjector {
    fun injectRecordingForegroundService(service: RecordingForegroundService)
}
