/*
 * Moshi maps the JSON "text" key to a required string, and create() returns a fixed sample.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class GetSummaryResult(
    @Json(name = "text")
    val text: String
) {
    companion object {
        fun create(): GetSummaryResult {
            return GetSummaryResult("This is a test summary")
        }
    }
}
