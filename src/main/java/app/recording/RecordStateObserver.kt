package app.recording

import com.rl.transcribe.service.RecordingForegroundService

/**
 * Collects the record state of the service's [RecordingForegroundService.recordUseCase]
 * for as long as the calling coroutine runs.
 */
class RecordStateObserver(
    private val service: RecordingForegroundService,
) {
    /**
     * Suspends while collecting, passing every state to viewStateSink; cancel the caller to stop.
     */
    suspend fun observe(): Nothing = service.recordUseCase.state.collect(service.viewStateSink)
}
