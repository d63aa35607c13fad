/*
 * Moshi-mapped JSON body of title, recipient and body strings under keys with the same names;
 * create() returns placeholder values.
 */
package com.rl.transcribe.data.model

import com.squareup.moshi.Json

data class MailRequest(
    @Json(name = "title")
    val title: String,
    @Json(name = "recipient")
    val recipient: String,
    @Json(name = "body")
    val body: String
) {
    companion object {
        fun create(): MailRequest {
            return MailRequest("test_title", "test_recipient", "test_body")
        }
    }
}
