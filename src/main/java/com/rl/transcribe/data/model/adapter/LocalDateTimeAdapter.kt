/*
 * Moshi adapter mapping LocalDateTime to and from ISO date-time strings without an offset; a
 * malformed string makes fromJson throw DateTimeParseException.
 */
package com.rl.transcribe.data.model.adapter

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class LocalDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): LocalDateTime = LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    @ToJson
    fun toJson(value: LocalDateTime): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)
}
