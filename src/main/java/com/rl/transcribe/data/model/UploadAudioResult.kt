package com.rl.transcribe.data.model

import com.squareup.moshi.Json as o_2

/**
 * Transcription is nullable, so callers must handle a result carrying no text.
 */
data class UploadAudioResult(
    @o_2(name = "transcription") val transcription: String?,
)
