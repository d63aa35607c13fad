package com.rl.transcribe.service

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2

/**
 * Needs a custom WorkerFactory, as the default one passes only Context and WorkerParameters.
 */
class FinaliseTranscriptionWorker(
    context: Context,
    userParameters: WorkerParameters,
    transcriptionRepository: TranscriptionRepositoryV2
) : CoroutineWorker(context, userParameters) {

    override suspend fun doWork(): Result {

        Log.d("Test", "Do work")


        try {

            return Result.success()
        } catch (e: Throwable) {
            Log.d("Test", "worker failed: $e")
            // Result.failure() marks the work finished, so WorkManager will not retry it.
            return Result.failure()
        }
    }
}
