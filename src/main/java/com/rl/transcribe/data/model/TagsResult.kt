/*
 * Moshi-serialized result holding a tag list under the name tags; create returns a fixed sample.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class TagsResult(@Json(name = "tags") val tags: List<String>) {

    companion object {
        fun create() =
            TagsResult(tags = listOf("t", "a", "g", "1", ",", " ", "t", "a", "g", "2", ",", " ", "t", "a", "g", "3"))
    }
}
