package com.renronor.vad.silero.config

/** Sample rates the Silero model takes, in Hz. */
enum class SampleRate(val value: Int) {
    SAMPLE_RATE_16K(16000),
}
