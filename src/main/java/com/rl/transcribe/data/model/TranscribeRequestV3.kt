package com.rl.transcribe.data.model

import com.squareup.moshi.Json as o_2

/**
 * Language is nullable, and create() leaves it null.
 */
data class TranscribeRequestV3(
    @o_2(name = "audio")
    val audio: String,

    @o_2(name = "language")
    val language: String?
) {
    companion object {
        fun create(): TranscribeRequestV3 = TranscribeRequestV3(
            audio = "audio",
            language = null,
        )
    }
}
