/*
 * Runs as a WorkManager coroutine worker that finalises one transcription. It passes the Long
 * "transcription_id" input to finaliseTranscriptionUseCase and unwraps the returned Result with
 * getOrThrow, so a failed Result and a thrown exception both end as Result.failure().
 */
package com.rl.transcribe.service

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rl.transcribe.data.transcription.FinaliseTranscriptionUseCase

class FinaliseTranscriptionWorker(
    context: Context,
    userParameters: WorkerParameters,
    private val finaliseTranscriptionUseCase: FinaliseTranscriptionUseCase
) : CoroutineWorker(context, userParameters) {

    override suspend fun doWork(): Result {

        Log.d("Test", "Do work")


        // Without the key, getLong falls back to -1L, and that value goes to the use case
        // unchanged.
        try {
            // Input "transcription_id": the transcription to finalise (title, mail, text)
            finaliseTranscriptionUseCase.finaliseTranscription(inputData.getLong("transcription_id", -1L)).getOrThrow()
            return Result.success()
        } catch (e: Throwable) {
            Log.d("Test", "worker failed: $e")
            return Result.failure()
        }
    }
}
