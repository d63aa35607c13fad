package com.rl.transcribe.data.model

import com.squareup.moshi.Json as o_2

data class TagsResult(@o_2(name = "tags") val tags: List<String>) {

    companion object {
        /**
         * Fixed sample. Each list entry is one character, not a tag.
         */
        fun create() =
            TagsResult(tags = listOf("t", "a", "g", "1", ",", " ", "t", "a", "g", "2", ",", " ", "t", "a", "g", "3"))
    }
}
