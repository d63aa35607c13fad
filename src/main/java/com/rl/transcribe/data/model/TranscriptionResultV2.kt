/*
 * Maps a JSON response that carries only a "transcription" key; create() returns an instance
 * holding a fixed test string.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class TranscriptionResultV2(
    @Json(name = "transcription")
    val transcription: String,

) {
    companion object {
        fun create(): TranscriptionResultV2 = TranscriptionResultV2(
            transcription = "This is a test transcription"
        )
    }
}
