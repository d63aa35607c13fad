/*
 * Reads audio from the recorder in 512-sample frames in an endless loop, classifies each frame
 * with the recorder's VAD, and collects speech samples into recorder.segments. When speech starts,
 * it fires onSpeechSegmentStarted and first replays the recent frames, so each segment includes
 * the audio just before the onset. Silence lasting longer than SILENCE_MS after the last speech
 * frame flushes the segment and fires onSpeechEnded. segmentStart and lastSpeech are shared Ref
 * holders, so the caller sees every timestamp this loop writes.
 */
package speech

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import kotlin.jvm.internal.Ref

/**
 * Cuts the recorder's audio into speech segments using the recorder's VAD. segmentStart is -1
 * until speech first starts; from then on long speech is split every FORCED_SEGMENT_MS.
 */
class SpeechDetectionLoop(
    private val recorder: VoiceRecorder,
    private val segmentStart: Ref.LongRef,
    private val lastSpeech: Ref.LongRef,
) {
    suspend fun run(scope: CoroutineScope) {
        // Recent frames, replayed into the buffer when speech starts
        val history: MutableList<ShortArray> = mutableListOf()

        val bufferSize = 512

        while (true) {
            // A fresh array is needed for every frame because history keeps references to it;
            // reusing one array would make every history entry show the latest frame.
            val audioBuffer = ShortArray(bufferSize)

            val read = recorder.audioRecord?.read(audioBuffer, 0, bufferSize)
            history.add(audioBuffer)
            // History is capped at HISTORY_SIZE frames by dropping the oldest.
            if (history.size > SpeechConfig.HISTORY_SIZE) history.removeAt(0)

            if (scope.isActive) {
                try {
                    val isSpeech = recorder.vad.isSpeech(audioBuffer)

                    if (!isSpeech) {
                        // For example, if lastSpeech was set 1000 ms ago and that exceeds
                        // SILENCE_MS, the segment is flushed here; shorter pauses stay inside the
                        // segment.
                        if (recorder.isSpeaking && (System.currentTimeMillis() - lastSpeech.element) > SpeechConfig.SILENCE_MS) {
                            recorder.isSpeaking = false
                            Log.d("Test", "onSpeechSegment")

                            // The samples are copied before the clear, so the callback gets a
                            // snapshot that later frames cannot change.
                            val segment = recorder.segments.toList()

                            recorder.segments.clear()
                            recorder.callback?.onSpeechSegmentRecorded(segment.toShortArray())
                            recorder.callback?.onSpeechEnded()
                        }
                        // Silent frames inside the SILENCE_MS window are kept, so short pauses
                        // stay in the segment audio.
                        if (recorder.isSpeaking) recorder.segments.addAll(audioBuffer.toList())

                    } else {
                        Log.d("Test", "onSpeechDetected")
                        if (!recorder.isSpeaking) {
                            recorder.callback?.onSpeechSegmentStarted()
                            segmentStart.element = System.currentTimeMillis()

                            Log.d("Test", "Adding history: ${history.size}")
                            // History already holds the current frame from the add above, so the
                            // onset frame is included once.
                            history.forEach { recorder.segments.addAll(it.toList()) }
                        } else {
                            recorder.segments.addAll(audioBuffer.toList())
                        }
                        recorder.isSpeaking = true

                        lastSpeech.element = System.currentTimeMillis()

                        // A forced split emits the segment but leaves isSpeaking true and does not
                        // call onSpeechEnded, so recording continues into the next segment.
                        if (segmentStart.element != -1L && System.currentTimeMillis() - segmentStart.element > SpeechConfig.FORCED_SEGMENT_MS) {
                            Log.d("Test", "onSpeechSegment (forced)")
                            segmentStart.element = System.currentTimeMillis()
                            val copy = recorder.segments.toList()
                            recorder.segments.clear()
                            recorder.callback?.onSpeechSegmentRecorded(copy.toShortArray())
                        }
                    }
                } catch (e: Exception) {
                    // Errors are logged and reported, and the loop goes on with the next frame.
                    Log.e("Test", "Error in voice recorder", e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // The yield gives other coroutines a turn and throws if this coroutine has been
            // cancelled.
            yield()
        }
    }
}
