package com.rl.transcribe.data.model

import com.squareup.moshi.Json as JsonName

data class MailRequest(
    @JsonName(name = "title")
    val title: String,
    @JsonName(name = "recipient")
    val recipient: String,
    @JsonName(name = "body")
    val body: String
) {
    companion object {
        /**
         * Sample with fixed placeholder strings for title, recipient and body.
         */
        fun create(): MailRequest {
            return MailRequest("test_title", "test_recipient", "test_body")
        }
    }
}
