package com.rl.transcribe.data.model

import com.squareup.moshi.Json as o_2

/**
 * fileName is required, while language may be null.
 */
data class UploadAudioRequest(
    @o_2(name = "fileName") val fileName: String,
    @o_2(name = "language") val language: String?,
)
