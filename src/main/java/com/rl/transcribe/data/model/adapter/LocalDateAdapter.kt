/*
 * Moshi adapter mapping LocalDate to and from ISO local-date strings; a malformed string makes
 * fromJson throw DateTimeParseException.
 */
package com.rl.transcribe.data.model.adapter

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class LocalDateAdapter {
    @FromJson
    fun fromJson(value: String): LocalDate = LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)

    @ToJson
    fun toJson(value: LocalDate): String = DateTimeFormatter.ISO_LOCAL_DATE.format(value)
}
