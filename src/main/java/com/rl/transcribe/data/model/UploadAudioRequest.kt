/*
 * Moshi JSON body carrying fileName and a language that may be null.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class UploadAudioRequest(
    @Json(name = "fileName") val fileName: String,
    @Json(name = "language") val language: String?,
)
