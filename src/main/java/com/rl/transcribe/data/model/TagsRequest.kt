/*
 * Moshi-serialized request body pairing a text with a tag list under the names text and tags;
 * create returns a fixed sample.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class TagsRequest(@Json(name = "text") val text: String,
                       @Json(name = "tags") val tags: List<String>) {

    companion object {

        fun create(): TagsRequest {
            return TagsRequest(text = "ABCDEF1234567890",
                tags = listOf("t", "a", "g", "1", ",", " ", "t", "a", "g", "2", ",", " ", "t", "a", "g", "3"))
        }
    }
}
