/*
 * Models a Moshi-mapped request body that carries audio as a string under the JSON key "audio";
 * create() returns a fixed sample.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class TranscribeRequest(
    @param:Json(name = "audio")
    val audio: String
) {
    companion object {
        fun create(): TranscribeRequest = TranscribeRequest(
            audio = "ABCDEF1234567890"
        )
    }
}
