/*
 * Moshi maps the JSON "text" key to a required string, and create() returns a fixed sample.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class InsightsTextResult(
    @Json(name = "text")
    val text: String
    ) {
    companion object {
        fun create(): InsightsTextResult {
            return InsightsTextResult("This is a test summary/advice/hidden insight")
        }
    }
}
