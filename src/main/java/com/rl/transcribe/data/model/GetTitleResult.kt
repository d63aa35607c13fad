/*
 * Moshi maps the JSON "title" key to a required string, and create() returns a fixed sample.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class GetTitleResult(
    @Json(name = "title")
    val title: String
) {
    companion object {
        fun create(): GetTitleResult {
            return GetTitleResult("This is a test title")
        }
    }
}
