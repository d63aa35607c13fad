package com.renronor.vad.silero.config

/** Detection mode; it picks the speech probability threshold. */
enum class Mode(val value: Int) {
    NORMAL(1),
}
