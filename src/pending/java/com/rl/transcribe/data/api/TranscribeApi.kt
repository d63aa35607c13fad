package com.rl.transcribe.data.api

import com.rl.transcribe.data.model.Ai
import com.rl.transcribe.data.model.ExecuteAiRequest
import com.rl.transcribe.data.model.GetSummaryRequest
import com.rl.transcribe.data.model.GetSummaryResult
import com.rl.transcribe.data.model.GetTitleRequest
import com.rl.transcribe.data.model.GetTitleResult
import com.rl.transcribe.data.model.InsightsTextResult
import com.rl.transcribe.data.model.MailRequest
import com.rl.transcribe.data.model.TranscribeRequestV3
import com.rl.transcribe.data.model.TranscriptionResultV3
import com.rl.transcribe.data.model.TranslateRequest
import com.rl.transcribe.data.model.UploadAudioRequest
import com.rl.transcribe.data.model.UploadAudioResult
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Every endpoint is an absolute URL, so Retrofit ignores the base URL it was built with. Moving
 * host means editing each annotation.
 */
interface TranscribeApi {
    @POST("https://api.transcribe.example/v1/upload")
    suspend fun uploadAudioFile(@Part file: MultipartBody.Part): UploadAudioResult

    /**
     * Returns Unit, so any response body is discarded. Only a non-2xx status surfaces, as an
     * HttpException.
     */
    @POST("https://api.transcribe.example/v1/postFileUrl")
    suspend fun postFileUrl(@Body uploadAudioRequest: UploadAudioRequest)

    /**
     * Retrofit URL-encodes fileName, so a name containing "/" stays a single path segment.
     */
    @GET("https://api.transcribe.example/v1/isTranscriptionComplete/{fileName}")
    suspend fun isTranscriptionComplete(@Path("fileName") fileName: String): UploadAudioResult

    @GET("https://api.transcribe.example/v1/wakeup")
    suspend fun wakeup()

    @POST("https://api.transcribe.example/v3/transcribe")
    suspend fun transcribeV3(@Body request: TranscribeRequestV3): TranscriptionResultV3

    @GET("https://api.transcribe.example/v1/ai")
    suspend fun getAiList(): List<Ai>

    /**
     * Same path as getAiList; only the HTTP method tells the two calls apart.
     */
    @POST("https://api.transcribe.example/v1/ai")
    suspend fun executeAi(@Body request: ExecuteAiRequest): InsightsTextResult

    @POST("https://api.transcribe.example/v3/summarise")
    suspend fun summariseV3(@Body request: GetSummaryRequest): GetSummaryResult

    @POST("https://api.transcribe.example/v3/title")
    suspend fun getTitleV3(@Body request: GetTitleRequest): GetTitleResult

    @POST("https://api.transcribe.example/mail")
    suspend fun mail(@Body mailRequest: MailRequest)

    @POST("https://api.transcribe.example/v1/translate")
    suspend fun translateV1(@Body translateRequest: TranslateRequest): InsightsTextResult
}
