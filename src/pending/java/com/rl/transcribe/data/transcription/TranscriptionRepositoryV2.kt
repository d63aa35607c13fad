package com.rl.transcribe.data.transcription

import java.time.Instant
import java.time.LocalDateTime
import java.util.TimeZone

fun Long.toLocalDateTime(): LocalDateTime {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), TimeZone.getDefault().toZoneId())
}
