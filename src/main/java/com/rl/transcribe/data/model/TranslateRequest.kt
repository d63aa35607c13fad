package com.rl.transcribe.data.model

import com.squareup.moshi.Json as o_2

/**
 * Both fields are non-null, so every request carries a transcription and a language.
 */
data class TranslateRequest(
    @o_2(name = "transcription") val transcription: String,
    @o_2(name = "language") val language: String,
)
