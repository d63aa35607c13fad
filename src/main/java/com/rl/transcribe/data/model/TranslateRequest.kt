/*
 * Request body that Moshi serializes with transcription and language keys.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class TranslateRequest(
    @Json(name = "transcription") val transcription: String,
    @Json(name = "language") val language: String,
)
