package com.rl.transcribe.data.model

import com.squareup.moshi.Json as JsonName

data class InsightsRequest(
    @JsonName(name = "transcriptions")
    val transcriptions: List<Recording>,
) {
    companion object {
        fun create(): InsightsRequest {
            // Sample holding a single Recording built by Recording.create().
            return InsightsRequest(listOf(Recording.create()))
        }
    }
}
