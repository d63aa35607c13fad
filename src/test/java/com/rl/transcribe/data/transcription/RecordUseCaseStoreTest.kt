package com.rl.transcribe.data.transcription

import analytics.AnalyticsService
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.rl.transcribe.data.model.MyObjectBox
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.testApi
import com.rl.transcribe.data.testDataStore
import com.rl.transcribe.testing.Backend
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.GZIPInputStream
import androidx.lifecycle.SavedStateHandle
import com.rl.transcribe.ui.record.viewmodel.RecordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord
import recording.collectRecordingState
import speech.VoiceRecorder

/** The record button's free limit (RecordingStateCollector: 5); microphone → VAD segment → v3/transcribe on the stand-in → stored; closing finalises (title). */
@RunWith(RobolectricTestRunner::class)
class RecordUseCaseStoreTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = MyObjectBox.builder().directory(File(app.filesDir, "objectbox-record-test")).build()

    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
        scope.cancel()
        store.close()
        store.deleteAllFiles()
    }

    @Test
    fun recordButtonStopsAFreeUserAfterFiveRecordings() = runBlocking {
        val dataStore = testDataStore(scope)
        val settings = SettingsRepository(dataStore, scope)
        withTimeout(5000) { settings.hasTrackedInstall.first { it != null } }
        repeat(5) { settings.incrementTranscriptionCount() }
        val repository = TranscriptionRepositoryV2(scope, store, dataStore, testApi(Backend.start()), settings)
        val recordUseCase = RecordUseCase(
            VoiceRecorder(app, scope), repository, scope, FinaliseTranscriptionUseCase(repository, settings),
            settings, AnalyticsService(app), testApi(Backend.start()),
        )
        val viewModel = RecordViewModel(SavedStateHandle(), recordUseCase, repository, settings, app, AnalyticsService(app))
        val paywall = async(start = CoroutineStart.UNDISPATCHED) { viewModel.levelEvents.first() }
        collectRecordingState(viewModel)
        assertTrue(paywall.await())
        assertFalse(recordUseCase.state.value.isRecording)
    }

    @Test
    fun speechIsTranscribedAndClosingGivesATitle() = runBlocking {
        val bytes = GZIPInputStream(javaClass.getResourceAsStream("/speech/hello_world_16k_s16le.raw.gz")!!).readBytes()
        val pcm = ShortArray(bytes.size / 2).also { ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(it) }
        var pos = 0
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                    for (i in 0 until size) data[offset + i] = if (pos < pcm.size) pcm[pos++] else 0
                    Thread.sleep(size * 1000L / 16000)
                    return size
                }
            }
        }
        val dataStore = testDataStore(scope)
        val settings = SettingsRepository(dataStore, scope)
        val repository = TranscriptionRepositoryV2(scope, store, dataStore, testApi(Backend.start()), settings)
        val recordUseCase = RecordUseCase(
            VoiceRecorder(app, scope), repository, scope, FinaliseTranscriptionUseCase(repository, settings),
            settings, AnalyticsService(app), testApi(Backend.start()),
        )

        recordUseCase.startRecording()
        val id = recordUseCase.state.value.transcription!!.id
        val heard = withTimeout(20_000) {
            repository.state.first { list -> list.any { it.id == id && it.segments.any { s -> s.text != null } } }
        }.first { it.id == id }
        assertTrue(heard.getDisplayText()!!, heard.getDisplayText()!!.contains("world", ignoreCase = true))

        recordUseCase.closeTranscription()
        assertEquals(false, recordUseCase.state.value.isRecording)
        val finalised = withTimeout(20_000) {
            repository.state.first { list -> list.any { it.id == id && it.title != null } }
        }.first { it.id == id }
        assertTrue(finalised.closed)
        assertTrue(finalised.title!!, finalised.title!!.contains("world", ignoreCase = true))
    }
}
