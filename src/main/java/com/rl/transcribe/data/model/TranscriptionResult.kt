package com.rl.transcribe.data.model

import com.squareup.moshi.Json as o_2

/**
 * Both fields are required strings, and create() returns fixed sample values for them.
 */
data class TranscriptionResult(
    @param:o_2(name = "transcription")
    val transcription: String,
    @param:o_2(name = "title")
    val title: String
) {
    companion object {
        fun create(): TranscriptionResult = TranscriptionResult(
            transcription = "This is a test transcription",
            title = "This is a test title"
        )
    }
}
