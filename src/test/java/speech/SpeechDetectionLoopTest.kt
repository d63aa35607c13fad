/*
 * A Robolectric test that feeds a fixed 16 kHz PCM array through ShadowAudioRecord at real-time
 * pace and runs SpeechDetectionLoop on an IO coroutine. The loop uses a VoiceRecorder whose VAD,
 * AudioRecord and job are set by hand. The loop reports through SpeechCallback into the shared
 * events list and the segment field, which the assertions read once the loop has been cancelled
 * and joined. A speech sample should give exactly one started, recorded and ended sequence, and
 * pure silence should give nothing.
 */
package speech

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.test.core.app.ApplicationProvider
import com.renronor.vad.silero.Vad
import com.renronor.vad.silero.config.Mode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.GZIPInputStream
import kotlin.jvm.internal.Ref

/** Microphone audio fed through ShadowAudioRecord, cut by SpeechDetectionLoop with the Silero VAD. */
@RunWith(RobolectricTestRunner::class)
// A plain Application: this test needs neither the app's DI nor ObjectBox (whose JVM library is x86-only)
@Config(application = android.app.Application::class)
class SpeechDetectionLoopTest {

    /**
     * The loop's callbacks append to this list from an IO thread while the test thread polls it,
     * so every access is synchronized.
     */
    private val events = mutableListOf<String>()
    private var segment = ShortArray(0)

    /**
     * Removes the source provider so that AudioRecords in later tests do not read this test's
     * samples.
     */
    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    /** Feeds [pcm] (then silence) at real-time pace, runs the loop for [ms] or until speech ends. */
    private fun record(pcm: ShortArray, ms: Long) = runBlocking {
        // Shared by successive reads, so each read continues where the last one stopped; once pcm
        // is used up, reads return zeros, that is silence.
        var pos = 0
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                    for (i in 0 until size) data[offset + i] = if (pos < pcm.size) pcm[pos++] else 0
                    // The sleep keeps reads at real time: a 1600-sample read sleeps 1600 * 1000 /
                    // 16000 = 100 ms.
                    Thread.sleep(size * 1000L / 16000)
                    return size
                }
            }
        }
        val recorder = VoiceRecorder(ApplicationProvider.getApplicationContext<Context>(), CoroutineScope(Dispatchers.IO))
        recorder.callback = object : SpeechCallback {
            override fun onSpeechSegmentStarted() { synchronized(events) { events.add("started") } }
            override fun onSpeechSegmentRecorded(audioData: ShortArray) { segment = audioData; synchronized(events) { events.add("recorded") } }
            override fun onSpeechEnded() { synchronized(events) { events.add("ended") } }
        }
        // Built from the same SpeechConfig values as the app, so the frame size and the speech and
        // silence durations match what the loop expects.
        recorder.vad = Vad.builder().setContext(recorder.context).setSampleRate(SpeechConfig.sampleRate)
            .setFrameSize(SpeechConfig.frameSize).setMode(Mode.NORMAL)
            .setSilenceDurationMs(SpeechConfig.silenceDurationMs).setSpeechDurationMs(SpeechConfig.speechDurationMs).build()
        // 16 kHz mono 16-bit, the same format the source provider fills in.
        val rec = AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 2048)
        recorder.audioRecord = rec
        rec.startRecording()
        // The job is kept on the recorder so it can be cancelled below.
        recorder.job = recorder.scope.launch { SpeechDetectionLoop(recorder, Ref.LongRef().apply { element = -1 }, Ref.LongRef().apply { element = -1 }).run(this) }
        val end = System.currentTimeMillis() + ms
        // Polls every 50 ms until "ended" is logged or ms has passed; for example, 8000 allows
        // eight seconds.
        while (System.currentTimeMillis() < end && synchronized(events) { "ended" !in events }) delay(50)
        // The loop is cancelled and joined before the VAD and the AudioRecord are closed, so it is
        // no longer using them.
        recorder.job?.cancelAndJoin()
        recorder.vad.close()
        rec.stop()
        rec.release()
    }

    @Test
    fun speechBetweenSilencesGivesOneSegment() {
        val bytes = GZIPInputStream(javaClass.getResourceAsStream("/speech/hello_world_16k_s16le.raw.gz")!!).readBytes()
        // Decodes the little-endian bytes into bytes.size / 2 samples.
        val pcm = ShortArray(bytes.size / 2).also { ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(it) }
        record(pcm, 8000)
        assertEquals(listOf("started", "recorded", "ended"), events)
        // 1.9 s of speech, with the history before it and the silence grace period after it
        assertTrue("segment of ${segment.size} samples", segment.size in 32000..72000)
    }

    @Test
    fun silenceGivesNoSegment() {
        // 32000 zero samples is 2 s of silence, and the run is given the same 2000 ms.
        record(ShortArray(32000), 2000)
        assertEquals(emptyList<String>(), events)
    }
}
