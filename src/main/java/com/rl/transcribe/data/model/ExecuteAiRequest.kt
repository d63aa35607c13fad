/*
 * Request body for running one AI action on transcript text.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class ExecuteAiRequest(
    @Json(name = "id") val id: String,
    @Json(name = "transcription") val transcription: String,
    @Json(name = "language") val language: String?
)
