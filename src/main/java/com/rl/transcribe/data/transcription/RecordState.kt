/*
 * Immutable snapshot of a recording: an optional transcription and start time, plus the speaking
 * and recording flags.
 */
package com.rl.transcribe.data.transcription

import com.rl.transcribe.data.model.Transcription

data class RecordState(
    val transcription: Transcription? = null,
    val isSpeaking: Boolean,
    val isRecording: Boolean,
    val recordingStartTime: Long? = null,
)
