package com.renronor.vad.silero.config

/** Samples per frame passed to the model. */
enum class FrameSize(val value: Int) {
    FRAME_SIZE_512(512),
}
