/*
 * Models a Moshi-mapped request that pairs an audio string with an optional language; create()
 * builds a sample whose language is left null.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class TranscribeRequestV3(
    @Json(name = "audio")
    val audio: String,

    @Json(name = "language")
    val language: String?
) {
    companion object {
        fun create(): TranscribeRequestV3 = TranscribeRequestV3(
            audio = "audio",
            language = null,
        )
    }
}
