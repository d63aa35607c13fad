/*
 * Maps a JSON response with a single non-null "transcription" key; create() returns an instance
 * holding a fixed test string.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class TranscriptionResultV3(
    @Json(name = "transcription")
    val transcription: String
) {
    companion object {
        fun create(): TranscriptionResultV3 = TranscriptionResultV3(
            transcription = "This is a test transcription"
        )
    }
}
