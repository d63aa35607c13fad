/*
 * Starts the backend server, clears stored state and takes the settings and transcription
 * repositories from the app's generated component. It writes a transcription with one segment,
 * turns mail on and finalises through the use case the component builds. It then reads back the
 * mails the server recorded.
 */
package com.rl.transcribe.data.transcription

import com.rl.transcribe.AppComponent
import com.rl.transcribe.data.model.TranscriptionSegment
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.testing.AppState
import com.rl.transcribe.testing.Backend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Finalising through the app's own DI graph mails the transcription when mail is on (POST mail). */
@RunWith(RobolectricTestRunner::class)
class FinaliseMailStoreTest {
    @Test
    fun finalisingMailsTheTranscriptionWhenMailIsOn() {
        // The server must answer before the finalise call reaches the API.
        Backend.start()
        AppState.fresh()
        val component = AppState.app.generatedComponent() as AppComponent
        val settings = component.settingsRepositoryProvider.get() as SettingsRepository
        AppState.idle() // the repository has loaded the stored settings
        val repository = component.transcriptionRepositoryProvider.get() as TranscriptionRepositoryV2
        val transcription = repository.createTranscription()
        // The lambda adds to the entity's segment list and returns that same entity to be stored.
        repository.updateTranscription(transcription.id) { it.segments.add(TranscriptionSegment(text = "notes about the garden")); it }
        runBlocking {
            settings.setMailEnabled(true)
            settings.setMailAddress("me@example.com")
            // getOrThrow raises any failure as an exception, and the returned value itself must
            // also be true.
            assertTrue(AppComponent.createFinaliseTranscriptionUseCase(component).finaliseTranscription(transcription.id).getOrThrow())
        }
        val mails = Backend.get("_test/mails")
        // The mails text serves as the assertion message, so a failure shows what the server
        // actually received.
        assertTrue(mails, mails.contains("me@example.com") && mails.contains("notes about the garden"))
    }
}
