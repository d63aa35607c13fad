/*
 * Maps a JSON response with "transcription" and "title" keys, both required and non-null, through
 * Moshi.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class TranscriptionResult(
    @param:Json(name = "transcription")
    val transcription: String,
    @param:Json(name = "title")
    val title: String
) {
    companion object {
        /**
         * Builds a result with fixed test strings in both fields.
         */
        fun create(): TranscriptionResult = TranscriptionResult(
            transcription = "This is a test transcription",
            title = "This is a test title"
        )
    }
}
