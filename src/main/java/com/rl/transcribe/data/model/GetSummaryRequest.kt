package com.rl.transcribe.data.model

import com.squareup.moshi.Json as JsonName

/**
 * Properties map to same-named JSON keys; language may be null, transcription may not.
 */
data class GetSummaryRequest(
    @JsonName(name = "transcription")
    val transcription: String,
    @JsonName(name = "language")
    val language: String?,
) {
    companion object {
        fun create(): GetSummaryRequest {
            return GetSummaryRequest("This is a test transcription", "en")
        }
    }

}
