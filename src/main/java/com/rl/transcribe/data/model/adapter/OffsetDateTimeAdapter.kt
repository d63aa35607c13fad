/*
 * Moshi adapter mapping OffsetDateTime to and from ISO strings that carry a UTC offset, keeping
 * that offset; malformed input makes fromJson throw DateTimeParseException.
 */
package com.rl.transcribe.data.model.adapter

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): OffsetDateTime = OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @ToJson
    fun toJson(value: OffsetDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
}
