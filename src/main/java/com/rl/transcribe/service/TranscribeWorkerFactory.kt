package com.rl.transcribe.service

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.rl.transcribe.data.transcription.CollectInsightsUseCase
import com.rl.transcribe.data.transcription.FinaliseTranscriptionUseCase
import javax.inject.Provider

/**
 * Builds the app's workers with their use cases; the application hands it to WorkManager's
 * Configuration. Other worker classes are left to the default factory.
 */
class TranscribeWorkerFactory(
    private val finaliseTranscriptionUseCase: Provider<FinaliseTranscriptionUseCase>,
    private val collectInsightsUseCase: Provider<CollectInsightsUseCase>,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = when (workerClassName) {
        FinaliseTranscriptionWorker::class.java.name ->
            FinaliseTranscriptionWorker(appContext, workerParameters, finaliseTranscriptionUseCase.get())
        CollectInsightsWorker::class.java.name ->
            CollectInsightsWorker(appContext, workerParameters, collectInsightsUseCase.get())
        else -> null
    }
}
