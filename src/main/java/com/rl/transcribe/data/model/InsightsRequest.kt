/*
 * Moshi-mapped JSON body that carries a list of Recording objects under "transcriptions"; create()
 * wraps one sample Recording.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class InsightsRequest(
    @Json(name = "transcriptions")
    val transcriptions: List<Recording>,
) {
    companion object {
        fun create(): InsightsRequest {
            return InsightsRequest(listOf(Recording.create()))
        }
    }
}
