/*
 * Collects detector settings through chained setters and hands them to the VadSilero constructor
 * in build(). Instances come only from builder(), and each setter returns the same Vad so calls
 * can be chained.
 */
package com.renronor.vad.silero

import android.content.Context
import com.renronor.vad.silero.config.FrameSize
import com.renronor.vad.silero.config.Mode
import com.renronor.vad.silero.config.SampleRate

class Vad private constructor() {
	
	private lateinit var context: Context
	private lateinit var frameSize: FrameSize
	private lateinit var mode: Mode
	private lateinit var sampleRate: SampleRate
	private var silenceDurationMs: Int = 0
	private var speechDurationMs: Int = 0
	
	/**
	 * Context, frameSize, mode and sampleRate must be set before this call, since reading an unset
	 * lateinit field throws UninitializedPropertyAccessException; both durations default to 0.
	 */
	fun build() = VadSilero(context, sampleRate, frameSize, mode, speechDurationMs, silenceDurationMs)
	
	fun setContext(context: Context): Vad {
		// Keeps the application context when one exists, so the built object holds no short-lived
		// context such as an Activity.
		this.context = context.applicationContext ?: context
		return this
	}
	
	fun setFrameSize(frameSize: FrameSize): Vad {
		this.frameSize = frameSize
		return this
	}
	
	fun setMode(mode: Mode): Vad {
		this.mode = mode
		return this
	}
	
	fun setSampleRate(sampleRate: SampleRate): Vad {
		this.sampleRate = sampleRate
		return this
	}
	
	fun setSilenceDurationMs(silenceDurationMs: Int): Vad {
		this.silenceDurationMs = silenceDurationMs
		return this
	}
	
	fun setSpeechDurationMs(speechDurationMs: Int): Vad {
		this.speechDurationMs = speechDurationMs
		return this
	}
	
	companion object {
		@JvmStatic
		fun builder() = Vad()
	}
}
