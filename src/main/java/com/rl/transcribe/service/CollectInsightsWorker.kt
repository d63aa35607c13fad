/*
 * Runs as a WorkManager coroutine worker: it hands the "recording_id" string from its input data
 * to collectInsightsUseCase.collectInsights and reports success once that call returns.
 */
package com.rl.transcribe.service

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.rl.transcribe.data.transcription.CollectInsightsUseCase

class CollectInsightsWorker constructor(
    context: Context,
    userParameters: WorkerParameters,
    private val collectInsightsUseCase: CollectInsightsUseCase
) : CoroutineWorker(context, userParameters) {

    override suspend fun doWork(): Result {

        Log.d("Test", "Do work")


        try {

            val recordingId = inputData.getString("recording_id")
            // If "recording_id" is missing, !! throws, and the catch turns that, like any other
            // error, into Result.failure() rather than a retry.
            collectInsightsUseCase.collectInsights(recordingId!!)

            return Result.success()
        } catch (e: Throwable) {
            Log.d("Test", "worker failed: $e")
            return Result.failure()
        }


    }
}
