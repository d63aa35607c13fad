/*
 * Models a Moshi-mapped request that carries raw audio bytes under the JSON key "audio"; create()
 * returns a four-byte sample.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class TranscribeRequestV2(
    @Json(name = "audio")
    val audio: ByteArray
) {
    companion object {
        fun create() = TranscribeRequestV2(
            audio = byteArrayOf(0x00, 0x01, 0x02, 0x03) // Example byte array
        )
    }
}
