/*
 * Retrofit service for the transcription backend, with one suspend HTTP call per function. It
 * covers multipart audio upload, registering a file URL and polling for a finished transcription.
 * Other calls post transcript text for transcription, summaries, titles, tags, translation, advice
 * and server-defined AI actions. Functions without a return type ignore the response body.
 */
package com.rl.transcribe.data.api

import com.rl.transcribe.data.model.Ai
import com.rl.transcribe.data.model.ExecuteAiRequest
import com.rl.transcribe.data.model.GetSummaryRequest
import com.rl.transcribe.data.model.GetSummaryResult
import com.rl.transcribe.data.model.GetTitleRequest
import com.rl.transcribe.data.model.GetTitleResult
import com.rl.transcribe.data.model.InsightsRequest
import com.rl.transcribe.data.model.InsightsTextResult
import com.rl.transcribe.data.model.MailRequest
import com.rl.transcribe.data.model.TagsRequest
import com.rl.transcribe.data.model.TagsResult
import com.rl.transcribe.data.model.TranscribeRequest
import com.rl.transcribe.data.model.TranscribeRequestV3
import com.rl.transcribe.data.model.TranscriptionResult
import com.rl.transcribe.data.model.TranscriptionResultV3
import com.rl.transcribe.data.model.TranslateRequest
import com.rl.transcribe.data.model.UploadAudioRequest
import com.rl.transcribe.data.model.UploadAudioResult
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Every endpoint is a path relative to the base URL the Retrofit instance is built with.
 */
interface TranscribeApi {
    /**
     * The caller builds the whole multipart part, including its form name and file name, because
     * only that part is sent.
     */
    @Multipart
    @POST("v1/upload")
    suspend fun uploadAudioFile(@Part file: MultipartBody.Part): UploadAudioResult

    @POST("v1/postFileUrl")
    suspend fun postFileUrl(@Body uploadAudioRequest: UploadAudioRequest)

    /**
     * Returns the same result type as the upload, so a caller can poll with the name of a file it
     * uploaded earlier.
     */
    @GET("v1/isTranscriptionComplete/{fileName}")
    suspend fun isTranscriptionComplete(@Path("fileName") fileName: String): UploadAudioResult

    /**
     * Sends a bare GET with no request or response data.
     */
    @GET("v1/wakeup")
    suspend fun wakeup()

    @POST("v3/transcribe")
    suspend fun transcribeV3(@Body request: TranscribeRequestV3): TranscriptionResultV3

    /**
     * Shares its path with executeAi; only the HTTP method tells listing apart from running.
     */
    @GET("v1/ai")
    suspend fun getAiList(): List<Ai>

    @POST("v1/ai")
    suspend fun executeAi(@Body request: ExecuteAiRequest): InsightsTextResult

    @POST("v3/summarise")
    suspend fun summariseV3(@Body request: GetSummaryRequest): GetSummaryResult

    @POST("v3/title")
    suspend fun getTitleV3(@Body request: GetTitleRequest): GetTitleResult

    /**
     * Unlike the other paths, this one has no version prefix.
     */
    @POST("mail")
    suspend fun mail(@Body mailRequest: MailRequest)

    @POST("v1/translate")
    suspend fun translateV1(@Body translateRequest: TranslateRequest): InsightsTextResult

    // Called by the legacy TranscriptionRepository; absent from the first commit's interface.
    @POST("v1/advise")
    suspend fun advise(@Body request: InsightsRequest): InsightsTextResult

    @POST("v1/tags")
    suspend fun tags(@Body request: TagsRequest): TagsResult

    @POST("v1/transcribe")
    suspend fun transcribe(@Body request: TranscribeRequest): TranscriptionResult
}
