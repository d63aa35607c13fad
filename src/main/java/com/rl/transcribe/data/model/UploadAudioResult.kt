/*
 * Moshi reads the transcription JSON key into this field, which may be null.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class UploadAudioResult(
    @Json(name = "transcription") val transcription: String?,
)
