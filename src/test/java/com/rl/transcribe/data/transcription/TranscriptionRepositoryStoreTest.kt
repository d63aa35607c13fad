/*
 * Builds TranscriptionRepositoryV2 on real backends: a throwaway ObjectBox store, a temp-file
 * DataStore and the API pointed at a MockWebServer. setUp waits for the settings to load before
 * any test runs, and tearDown stops the repository's subscription before it closes the store. The
 * tests cover listing, search and delete through the state flow, the body of the transcribe
 * request, and the free-user recording limit.
 */
package com.rl.transcribe.data.transcription

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.rl.transcribe.data.model.MyObjectBox
import com.rl.transcribe.data.settings.CanStartRecordingUseCase
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.testApi
import com.rl.transcribe.data.testDataStore
import io.objectbox.BoxStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TranscriptionRepositoryStoreTest {
    /**
     * This is one scope for the repository and the settings, cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val server = MockWebServer()
    private lateinit var store: BoxStore
    private lateinit var settings: SettingsRepository
    private lateinit var repository: TranscriptionRepositoryV2

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The directory name differs from the one in ObjectBoxStoreTest, so the two stores never
        // share files.
        store = MyObjectBox.builder().directory(File(context.filesDir, "objectbox-repo-test")).build()
        val dataStore = testDataStore(scope)
        settings = SettingsRepository(dataStore, scope)
        repository = TranscriptionRepositoryV2(scope, store, dataStore, testApi(server), settings)
        // Settings load asynchronously. Waiting here keeps tests from reading defaults, such as
        // the language sent with a request.
        runBlocking { withTimeout(5000) { settings.hasTrackedInstall.first { it != null } } }
    }

    @After
    fun tearDown() {
        // The subscription is cancelled before the store closes, so the observer no longer reads
        // from a closed store.
        repository.transcriptionSubscription.cancel()
        scope.cancel()
        server.shutdown()
        store.close()
        store.deleteAllFiles()
    }

    @Test
    fun createListSearchDelete() = runBlocking {
        val first = repository.createTranscription()
        val second = repository.createTranscription()
        repository.updateTranscription(second.id) { it.copy(text = "Buy milk tomorrow") }
        // The state flow updates after the ObjectBox writes. The wait ends once both entries are
        // present and the update to the second has arrived.
        withTimeout(5000) { repository.state.first { list -> list.size == 2 && list.any { it.text != null } } }

        // The search ignores case: "MILK" matches "Buy milk tomorrow", and the first
        // transcription, which has no text, does not match.
        assertEquals(listOf(second.id), repository.search("MILK").map { it.id })

        repository.deleteTranscription(second.id)
        // The deletion also reaches the state flow asynchronously, so the test waits for a list of
        // one.
        val left = withTimeout(5000) { repository.state.first { it.size == 1 } }
        assertEquals(first.id, left.single().id)
    }

    @Test
    fun transcribeSegmentSendsBase64Pcm() = runBlocking {
        // The queued response answers the single request that the transcription sends.
        server.enqueue(MockResponse().setBody("""{"transcription":"hello world"}"""))
        val transcription = repository.createTranscription()

        repository.addSegmentToRecordingAndTranscribe(transcription.id, shortArrayOf(1, -2, 0x1234))

        val request = server.takeRequest()
        assertEquals("/v3/transcribe", request.path)
        val body = JSONObject(request.body.readUtf8())
        // The samples are sent as little-endian 16-bit PCM: 1 gives 01 00, -2 (0xFFFE) gives FE
        // FF, and 0x1234 gives 34 12.
        val expected = byteArrayOf(0x01, 0x00, 0xFE.toByte(), 0xFF.toByte(), 0x34, 0x12)
        assertEquals(Base64.encodeToString(expected, Base64.NO_WRAP), body.getString("audio"))
        // With freshly loaded settings, the language sent is "en".
        assertEquals("en", body.getString("language"))
        val segment = repository.getTranscription(transcription.id)!!.segments.single()
        assertEquals("hello world", segment.text)
        // After a successful transcription the segment keeps the returned text and no longer holds
        // its audio.
        assertNull(segment.audioData)
    }

    @Test
    fun freeUserMayStartOnlyBelowThreeTranscriptions() = runBlocking {
        val canStart = CanStartRecordingUseCase(settings, repository)
        // Two counted transcriptions still allow a start; the third, below, blocks it.
        repeat(2) { settings.incrementTranscriptionCount() }
        assertTrue(canStart.execute())

        settings.incrementTranscriptionCount()
        assertFalse(canStart.execute())
    }
}
