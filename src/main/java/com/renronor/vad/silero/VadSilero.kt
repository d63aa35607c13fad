package com.renronor.vad.silero

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context
import com.renronor.vad.silero.config.FrameSize
import com.renronor.vad.silero.config.Mode
import com.renronor.vad.silero.config.SampleRate
import java.io.Closeable
import java.nio.FloatBuffer
import java.nio.LongBuffer

/**
 * Silero voice activity detector on ONNX Runtime, with the model from the app's assets
 * (silero_vad.onnx: inputs input/sr/h/c, outputs output/hn/cn). A frame counts as speech when the
 * model's probability is above the mode's threshold; speech is reported after speechDurationMs of
 * continuous speech frames and kept until silenceDurationMs of continuous silent frames.
 */
class VadSilero(
    context: Context,
    private val sampleRate: SampleRate,
    private val frameSize: FrameSize,
    private val mode: Mode,
    speechDurationMs: Int,
    silenceDurationMs: Int,
) : Closeable {

    private val env = OrtEnvironment.getEnvironment()
    private val session: OrtSession
    private var h = FloatArray(2 * 64)
    private var c = FloatArray(2 * 64)

    private val frameMs = frameSize.value * 1000 / sampleRate.value
    private val speechFrames = speechDurationMs / frameMs
    private val silenceFrames = silenceDurationMs / frameMs
    private var speechCount = 0
    private var silenceCount = 0
    private var speaking = false
    private var closed = false

    init {
        val model = context.assets.open("silero_vad.onnx").use { it.readBytes() }
        val options = OrtSession.SessionOptions()
        session = try {
            options.setIntraOpNumThreads(1)
            options.setInterOpNumThreads(1)
            env.createSession(model, options)
        } finally {
            options.close()
        }
    }

    private val threshold: Float
        get() = when (mode) {
            Mode.NORMAL -> 0.5f
        }

    // RecordUseCase.stopRecording closes the detector right after cancelling the reading loop,
    // which may still be inside a frame: the two take turns and a closed detector hears nothing.
    @Synchronized
    fun isSpeech(audioData: ShortArray): Boolean {
        if (closed) return false
        if (probability(audioData) > threshold) {
            speechCount++
            silenceCount = 0
            if (speechCount > speechFrames) speaking = true
        } else {
            silenceCount++
            speechCount = 0
            if (silenceCount > silenceFrames) speaking = false
        }
        return speaking
    }

    private fun probability(audioData: ShortArray): Float {
        val samples = FloatArray(audioData.size) { audioData[it] / 32767f }
        val stateShape = longArrayOf(2, 1, 64)
        OnnxTensor.createTensor(env, FloatBuffer.wrap(samples), longArrayOf(1, samples.size.toLong())).use { input ->
            OnnxTensor.createTensor(env, LongBuffer.wrap(longArrayOf(sampleRate.value.toLong())), longArrayOf(1)).use { sr ->
                OnnxTensor.createTensor(env, FloatBuffer.wrap(h), stateShape).use { hIn ->
                    OnnxTensor.createTensor(env, FloatBuffer.wrap(c), stateShape).use { cIn ->
                        session.run(mapOf("input" to input, "sr" to sr, "h" to hIn, "c" to cIn)).use { out ->
                            h = (out.get("hn").get() as OnnxTensor).floatBuffer.array()
                            c = (out.get("cn").get() as OnnxTensor).floatBuffer.array()
                            return (out.get("output").get() as OnnxTensor).floatBuffer.get(0)
                        }
                    }
                }
            }
        }
    }

    @Synchronized
    override fun close() {
        closed = true
        session.close()
    }
}
