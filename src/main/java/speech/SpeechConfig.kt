package speech

import com.renronor.vad.silero.config.FrameSize
import com.renronor.vad.silero.config.SampleRate

/** Audio and segmentation settings: 16 kHz audio read in 512-sample frames (32 ms each). */
object SpeechConfig {
    val sampleRate = SampleRate.SAMPLE_RATE_16K
    val frameSize = FrameSize.FRAME_SIZE_512

    // VAD hysteresis: speech after 64 ms of speech frames, silence after 320 ms of silent frames
    const val speechDurationMs = 64
    const val silenceDurationMs = 320

    // Frames kept before speech starts (10 x 32 ms), replayed into the segment
    const val HISTORY_SIZE = 10

    // A segment closes after this much time without speech
    const val SILENCE_MS = 1000L

    // Long speech is split into segments of this length
    const val FORCED_SEGMENT_MS = 30_000L
}
