package com.rl.transcribe.data.model

import com.squareup.moshi.Json as o_2

data class TagsRequest(@o_2(name = "text") val text: String,
                       @o_2(name = "tags") val tags: List<String>) {

    companion object {

        /**
         * Fixed sample. Each tags entry is a single character, not a whole tag.
         */
        fun create(): TagsRequest {
            return TagsRequest(text = "ABCDEF1234567890",
                tags = listOf("t", "a", "g", "1", ",", " ", "t", "a", "g", "2", ",", " ", "t", "a", "g", "3"))
        }
    }
}
