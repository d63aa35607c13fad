/*
 * Moshi-mapped JSON body that pairs a transcription with a language that may be null; create()
 * returns a fixed sample using "en".
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class GetSummaryRequest(
    @Json(name = "transcription")
    val transcription: String,
    @Json(name = "language")
    val language: String?,
) {
    companion object {
        fun create(): GetSummaryRequest {
            return GetSummaryRequest("This is a test transcription", "en")
        }
    }

}
