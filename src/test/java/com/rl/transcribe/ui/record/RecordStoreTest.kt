package com.rl.transcribe.ui.record

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.store.dataStore
import com.rl.transcribe.AppComponent
import com.rl.transcribe.R
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.transcription.RecordUseCase
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.rl.transcribe.service.FinaliseTranscriptionWorker
import com.rl.transcribe.service.RecordingForegroundService
import com.rl.transcribe.service.ToggleRecordingBroadcastReceiver
import com.rl.transcribe.testing.AppState
import com.rl.transcribe.testing.Backend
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
    private val component get() = AppState.app.generatedComponent() as AppComponent
    private val recordUseCase get() = component.recordUseCaseProvider.get() as RecordUseCase

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    /** Onboarding done, microphone granted, [finished] transcriptions counted, [pcm] then silence at real-time pace. */
    private fun setUp(finished: Int = 0, pcm: ShortArray = ShortArray(0)) {
        AppState.onboardingDone()
        runBlocking {
            AppState.app.dataStore.edit { it[stringPreferencesKey("transcription_count")] = finished.toString() }
        }
        shadowOf(AppState.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Backend.start()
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
    }

    @Test
    fun recordedSpeechIsTranscribedShownAndFinalisedOnDone() {
        setUp(pcm = helloWorld())
        val activity = AppState.launch()
        click(activity, "Record")
        waitUntil { texts(activity).any { it.contains("world", ignoreCase = true) } }

        click(activity, "Done")
        val repository = component.transcriptionRepositoryProvider.get() as TranscriptionRepositoryV2
        waitUntil { repository.state.value.any { it.closed && it.title?.contains("world", ignoreCase = true) == true } }
        assertEquals(R.id.recordingCompletedFragment, activity.navController.currentDestination?.id)
    }

    /** A closed transcription with an untranscribed segment (closeTranscription leaves it unfinalised): FinaliseTranscriptionWorker, built by the app's worker factory, finalises it. */
    @Test
    fun finaliseWorkerTranscribesAndTitlesAClosedTranscription() {
        setUp()
        // WorkManager runs work only in the app's own process: Android names it after the package, Robolectric leaves it null
        AppState.app.applicationInfo.processName = AppState.app.packageName
        val repository = component.transcriptionRepositoryProvider.get() as TranscriptionRepositoryV2
        val id = repository.createTranscription().id
        repository.addSegmentToRecording(id, helloWorld())
        repository.markTranscriptionClosed(id)
        WorkManager.getInstance(AppState.app).enqueue(
            OneTimeWorkRequest.Builder(FinaliseTranscriptionWorker::class.java).setInputData(workDataOf("transcription_id" to id)).build()
        )
        // the segment is transcribed by the stand-in and the title made from its text
        waitUntil { repository.state.value.any { it.id == id && it.title != null && it.transcriptionsFinished() } }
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
        val started = shadowOf(AppState.app).nextStartedService
        assertEquals(RecordingForegroundService::class.java.name, started.component?.className)
        AppState.app.sendBroadcast(Intent(AppState.app, ToggleRecordingBroadcastReceiver::class.java))
        waitUntil { recordUseCase.state.value.isRecording }
        val widgetUpdate = shadowOf(AppState.app).broadcastIntents.last { it.component?.className == TranscribeWidgetProvider::class.java.name }
        assertTrue(widgetUpdate.getBooleanExtra("isRecording", false))

        val service = Robolectric.buildService(RecordingForegroundService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        notification.contentIntent.send() // tapping the notification toggles the recording off
        waitUntil { !recordUseCase.state.value.isRecording }

        notification.actions.single { it.title == "Stop" }.actionIntent.send()
        waitUntil { !(component.settingsRepositoryProvider.get() as SettingsRepository).serviceEnabled.value }
        assertEquals(RecordingForegroundService::class.java.name, shadowOf(AppState.app).nextStoppedService.component?.className)
        assertEquals("Recorder stopped - you can re-enable from inside the app", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun freeLimitStopsAFreeUserAtThreeFromTheWidgetAndAtFiveFromTheRecordButton() {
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
        return ShortArray(bytes.size / 2).also { ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(it) }
    }

    private fun waitUntil(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            AppState.idle(1)
        }
    }

    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (view is RootForTest) out += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun texts(activity: Activity) =
        composeNodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(activity: Activity, label: String) {
        AppState.idle(2)
        val node = composeNodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppState.idle(2)
    }
}
