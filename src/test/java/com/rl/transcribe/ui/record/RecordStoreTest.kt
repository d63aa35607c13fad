package com.rl.transcribe.ui.record

import android.Manifest
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import app.options.ui.TextSize
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.store.dataStore
import com.rl.transcribe.AppComponent
import com.rl.transcribe.R
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.transcription.RecordUseCase
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import com.rl.transcribe.service.RecordingForegroundService
import com.rl.transcribe.service.ToggleRecordingBroadcastReceiver
import com.rl.transcribe.testing.AppState
import com.rl.transcribe.testing.Screen
import com.rl.transcribe.testing.Backend
import com.rl.transcribe.ui.recordingoptions.RecordingOptionsFragmentDirections
import com.rl.transcribe.ui.widget.TranscribeWidgetProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.GZIPInputStream

/**
 * The record screen in MainActivity's tab bar with audio fed to AudioRecord and the backend
 * stand-in; the widget button and the notification through their receivers; the free limits.
 */
@RunWith(RobolectricTestRunner::class)
class RecordStoreTest {
    /**
     * Getters read the DI graph again on each use, from the current application.
     */
    private val component get() = AppState.app.generatedComponent() as AppComponent
    private val recordUseCase get() = component.recordUseCaseProvider.get() as RecordUseCase

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    /** Onboarding done, microphone granted, [finished] transcriptions counted, [pcm] then silence at real-time pace. */
    private fun setUp(finished: Int = 0, pcm: ShortArray = ShortArray(0)) {
        AppState.onboardingDone()
        runBlocking {
            // The count is stored as a string. It sets how many transcriptions count as already
            // finished for the free limit.
            AppState.app.dataStore.edit { it[stringPreferencesKey("transcription_count")] = finished.toString() }
        }
        shadowOf(AppState.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Backend.start()
        // pos is captured outside the provider, so every AudioRecord source shares it and the PCM
        // plays only once; after that, reads return zeros.
        var pos = 0
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                    for (i in 0 until size) data[offset + i] = if (pos < pcm.size) pcm[pos++] else 0
                    // Paces reads at real time for 16 kHz mono: 1600 samples sleep 100 ms, and
                    // because of integer division 1000 samples sleep 62 ms.
                    Thread.sleep(size * 1000L / 16000)
                    return size
                }
            }
        }
    }

    @Test
    fun recordedSpeechIsTranscribedShownAndFinalisedOnDone() {
        setUp(pcm = helloWorld())
        val activity = AppState.launch()
        click(activity, "Record")
        // The spoken words come back from the backend's transcription and appear in the live
        // transcript.
        waitUntil { texts(activity).any { it.contains("world", ignoreCase = true) } }

        click(activity, "Done")
        val repository = component.transcriptionRepositoryProvider.get() as TranscriptionRepositoryV2
        // After Done the transcription is closed and given a title taken from its text.
        waitUntil { repository.state.value.any { it.closed && it.title?.contains("world", ignoreCase = true) == true } }
        assertEquals(R.id.recordingCompletedFragment, activity.navController.currentDestination?.id)
    }

    /** The segment's transcription fails once: "Done" hands the transcription to FinaliseTranscriptionWorker (the app's worker factory), which transcribes and titles it. */
    @Test
    fun doneWithAFailedSegmentIsFinalisedByTheWorker() {
        setUp(pcm = helloWorld())
        // WorkManager runs work only in the app's own process: Android names it after the package, Robolectric leaves it null
        AppState.app.applicationInfo.processName = AppState.app.packageName
        val repository = component.transcriptionRepositoryProvider.get() as TranscriptionRepositoryV2
        val activity = AppState.launch()
        click(activity, "Record")
        waitUntil { recordUseCase.state.value.isSpeaking } // the wake-up call has been answered by now
        // Armed after the wake-up call, so the failure falls on a later request, which the test
        // expects to be the segment's transcription.
        Backend.get("_test/fail_next")
        waitUntil { repository.state.value.any { it.segments.isNotEmpty() } && !recordUseCase.state.value.isSpeaking }
        AppState.idle(10) // the segment's request has had its failure
        click(activity, "Done")
        // Given 60 seconds because the worker transcribes the segment and sets the title after
        // Done.
        waitUntil(60) { repository.state.value.any { it.closed && it.transcriptionsFinished() && it.title?.contains("world", ignoreCase = true) == true } }
    }

    @Test
    fun widgetButtonTogglesAndTheNotificationStopsTheRecorder() {
        setUp()
        shadowOf(AppState.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = AppState.launch()
        // the record screen's switch puts the recorder in the notification tray
        composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppState.idle()
        // The started service intent is kept and used below to build the service by hand.
        val started = shadowOf(AppState.app).nextStartedService
        assertEquals(RecordingForegroundService::class.java.name, started.component?.className)
        AppState.app.sendBroadcast(Intent(AppState.app, ToggleRecordingBroadcastReceiver::class.java))
        waitUntil { recordUseCase.state.value.isRecording }
        // The newest broadcast to the widget provider carries the recording state in its
        // isRecording extra.
        val widgetUpdate = shadowOf(AppState.app).broadcastIntents.last { it.component?.className == TranscribeWidgetProvider::class.java.name }
        assertTrue(widgetUpdate.getBooleanExtra("isRecording", false))

        // Robolectric does not run started services on its own, so the service is built from the
        // same intent and given create and startCommand; its foreground notification can then be
        // read.
        val service = Robolectric.buildService(RecordingForegroundService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        notification.contentIntent.send() // tapping the notification toggles the recording off
        waitUntil { !recordUseCase.state.value.isRecording }

        // The Stop action turns off the serviceEnabled setting, stops the service and shows a
        // toast.
        notification.actions.single { it.title == "Stop" }.actionIntent.send()
        waitUntil { !(component.settingsRepositoryProvider.get() as SettingsRepository).serviceEnabled.value }
        assertEquals(RecordingForegroundService::class.java.name, shadowOf(AppState.app).nextStoppedService.component?.className)
        assertEquals("Recorder stopped - you can re-enable from inside the app", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun widgetShowsItsRecordButtonOnceTheMicrophoneIsGranted() {
        setUp()
        shadowOf(AppState.app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val widgets = shadowOf(AppWidgetManager.getInstance(AppState.app))
        val id = widgets.createWidget(TranscribeWidgetProvider::class.java, R.layout.widget_transcribe)
        // With the microphone denied, the widget hides its record button.
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById<View>(R.id.rec_btn)!!.visibility)
        shadowOf(AppState.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // An explicit broadcast to the provider redraws the widget, which now sees the granted
        // permission.
        AppState.app.sendBroadcast(Intent(AppState.app, TranscribeWidgetProvider::class.java))
        AppState.idle()
        val button = widgets.getViewFor(id).findViewById<View>(R.id.rec_btn)!!
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick() // the widget's PendingIntent
        waitUntil { recordUseCase.state.value.isRecording }
        // the system's periodic update carries no recording state: the widget still shows the recording
        AppState.app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(AppState.app, TranscribeWidgetProvider::class.java))
        AppState.idle()
        assertEquals("Recording..", widgets.getViewFor(id).findViewById<TextView>(R.id.status)!!.text.toString())
        button.performClick()
        waitUntil { !recordUseCase.state.value.isRecording }
    }

    @Test
    fun theTranscriptIsDrawnAtTheChosenTextSize() {
        setUp()
        val activity = AppState.launch()
        activity.navController.navigate(RecordingOptionsFragmentDirections.actionSettingsFragmentToTextSizeFragment())
        AppState.idle()
        click(activity, "Large")
        activity.navController.popBackStack()
        AppState.idle()
        val layout = mutableListOf<TextLayoutResult>()
        composeNodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Press record and start speaking" } }
            .config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        // The expected size is the 16 sp base times the Large factor.
        assertEquals(16f * TextSize.Large.size, layout.single().layoutInput.style.fontSize.value)
    }

    @Test
    fun freeLimitStopsAFreeUserAtThreeFromTheWidgetAndAtFiveFromTheRecordButton() {
        // With 4 finished, the widget toggle is refused because its limit is 3, while the record
        // button still starts because 4 is below 5. That recording makes the count 5, so the next
        // Record click opens the paywall.
        setUp(finished = 4)
        val activity = AppState.launch()
        AppState.app.sendBroadcast(Intent(AppState.app, ToggleRecordingBroadcastReceiver::class.java))
        AppState.idle()
        assertEquals("Please purchase premium to continue recording", ShadowToast.getTextOfLatestToast())
        assertFalse(recordUseCase.state.value.isRecording)

        click(activity, "Record") // 4 < 5: the record button still starts (and counts the new transcription)
        waitUntil { recordUseCase.state.value.isRecording }
        click(activity, "Done")
        click(activity, "Done") // leaves the recording-completed screen
        click(activity, "Record")
        // 5: the record button sends the free user to the paywall instead
        waitUntil { activity.navController.currentDestination?.id == R.id.premiumFragment }
        assertFalse(recordUseCase.state.value.isRecording)
    }

    private fun helloWorld(): ShortArray {
        val bytes = GZIPInputStream(javaClass.getResourceAsStream("/speech/hello_world_16k_s16le.raw.gz")!!).readBytes()
        // The raw data is 16-bit little-endian; half the byte count gives the sample count, and an
        // odd trailing byte is dropped.
        return ShortArray(bytes.size / 2).also { ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(it) }
    }

    /**
     * The deadline is wall-clock time because the audio source sleeps in real time. check throws
     * IllegalStateException with "timed out".
     */
    private fun waitUntil(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            AppState.idle(1)
        }
    }

    private fun composeNodes(activity: Activity) = Screen(activity).nodes()
    private fun texts(activity: Activity) = Screen(activity).texts()
    private fun click(activity: Activity, label: String) {
        // Lets pending app work run before the click so the label is on screen.
        AppState.idle(2)
        Screen(activity).click(label, 2)
    }
}
