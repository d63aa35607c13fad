/*
 * Robolectric tests that launch MainActivity with onboarding marked done, then drive its Compose
 * screens through the Screen helper, which clicks and reads nodes by their visible text. Each
 * result is checked where it lands: the NavController's current destination, the values in the
 * app's preferences DataStore, the documents of the in-memory Firestore "feedback" collection, or
 * the files that uploads write under Backend.storageDir. The activity field is set only by
 * start(), so every test calls it, directly or through openFeedback, before using any helper. The
 * two upload tests also start Backend and set firebase.storage.dir before start().
 */
package com.rl.transcribe.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.Preferences
import app.options.ui.TextSize
import app.store.dataStore
import com.google.firebase.firestore.FirebaseFirestore
import com.rl.transcribe.MainActivity
import com.rl.transcribe.R
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.testing.AppState
import com.rl.transcribe.testing.Screen
import com.rl.transcribe.testing.Backend
import com.rl.transcribe.ui.history.HistoryFragment
import com.rl.transcribe.ui.record.RecordFragment
import com.rl.transcribe.ui.upload.UploadFragment
import com.rl.transcribe.ui.recordingoptions.RecordingOptionsFragmentDirections
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import language.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.GZIPInputStream

/** The tab bar, the settings hub and the screens it opens, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensStoreTest {
    private lateinit var activity: MainActivity

    /**
     * Onboarding is marked done before the launch, and eachTabShowsItsScreen expects that launch
     * to land on tabbarFragment.
     */
    private fun start() {
        AppState.onboardingDone()
        activity = AppState.launch()
    }

    @Test
    fun eachTabShowsItsScreen() {
        start()
        assertEquals(R.id.tabbarFragment, activity.navController.currentDestination?.id)
        assertTrue(tabFragment() is RecordFragment)
        click("History")
        assertTrue(tabFragment() is HistoryFragment)
        assertTrue("Search" in texts())
        click("Settings")
        assertTrue(tabFragment() is SettingsFragment)
        assertTrue("Alerts" in texts())
    }

    @Test
    fun settingsRowsOpenTheirScreensAndFieldsPersist() {
        start()
        click("Settings")
        // Each row must open its own destination. popBackStack then leaves that screen, and idling
        // lets the settings list be shown again before the next row is clicked.
        for ((row, destination) in listOf(
            "Set up PIN" to R.id.setupPinStep1Fragment, "Import audio" to R.id.importAudioFragment,
            "Premium" to R.id.premiumFragment, "Feedback" to R.id.feedbackFragment, "Help" to R.id.helpFragment,
            "About" to R.id.aboutFragment, "Licences" to R.id.licensesFragment,
        )) {
            click(row)
            assertEquals(row, destination, activity.navController.currentDestination?.id)
            assertTrue(row, texts().isNotEmpty())
            // The About screen must also show the version text; the full list of texts is the
            // failure message.
            if (row == "About") assertTrue(texts().toString(), "Version 1.0" in texts())
            activity.navController.popBackStack()
            AppState.idle(5)
        }
        // Alerts, e-mail and address are stored
        nodes().filter { it.config.contains(SemanticsProperties.ToggleableState) }.take(2)
            .forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        // The first node that accepts SetText is taken to be the e-mail field, so the address is
        // typed there.
        nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("me@example.com"))
        // Idling lets the switch clicks and the typed text reach DataStore before stored() reads
        // it. The clicks go to the first two toggleable nodes on screen, so alerts and mail must
        // stay the first two switches for these keys to hold true.
        AppState.idle(5)
        assertEquals(true, stored(SettingsRepository.alertSettingKey))
        assertEquals(true, stored(SettingsRepository.mailEnabledKey))
        assertEquals("me@example.com", stored(SettingsRepository.mailAddressKey))
        // Text size and language screens (RecordingOptions' directions)
        activity.navController.navigate(RecordingOptionsFragmentDirections.actionSettingsFragmentToTextSizeFragment())
        // Idling lets the text size screen be composed before click() looks for "Large".
        AppState.idle(5)
        click("Large")
        assertEquals(TextSize.Large.size, stored(SettingsRepository.selectedTextSizeKey))
        activity.navController.navigate(RecordingOptionsFragmentDirections.actionSettingsFragmentToDetectableLanguagesFragment())
        AppState.idle(5)
        click("German")
        assertEquals(Language.German.code, stored(SettingsRepository.selectedDetectLanguageKey))
    }

    @Test
    fun feedbackChoicesAndCommentAreSentAsOneDocument() {
        openFeedback()
        click("Meetings")
        click("Notes")
        click("Next")
        click("Back") // the ticks are still shown on the first page
        // Each choice's label is found and the tick is read from that same node, so the label and
        // the toggle state must sit on one semantics node.
        assertEquals(listOf(ToggleableState.On, ToggleableState.On), listOf("Meetings", "Notes").map { choice ->
            nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == choice } == true }.config[SemanticsProperties.ToggleableState]
        })
        click("Next")
        nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("Works well"))
        click("Next")
        // Counting first lets the test pick out the document this Send adds; single() fails if
        // Send writes none or more than one.
        val before = feedbackDocuments().size
        click("Send")
        val items = feedbackDocuments().drop(before).single()["items"] as List<*>
        // The choices are stored in lowercase, in the order they were ticked.
        assertEquals(listOf("meetings", "notes"), (items[0] as Map<*, *>)["multiple_choice"])
        assertEquals("Works well", (items[1] as Map<*, *>)["comment"])
        // The thank-you page stays a moment (a real-time delay), then the screen is left
        val deadline = System.currentTimeMillis() + 5000
        // The loop polls for up to 5 s of wall-clock time, idling between checks so the delayed
        // navigation back to the tab bar can run.
        while (activity.navController.currentDestination?.id != R.id.tabbarFragment && System.currentTimeMillis() < deadline) AppState.idle(5)
        assertEquals(R.id.tabbarFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun feedbackWithNothingChosenIsStillSent() {
        openFeedback()
        val before = feedbackDocuments().size
        // The two Next clicks pass the choices page and the comment page with nothing entered.
        repeat(2) { click("Next") }
        click("Send")
        val items = feedbackDocuments().drop(before).single()["items"] as List<*>
        // With nothing chosen or typed, every value of every item is null, for example both
        // multiple_choice and comment.
        assertTrue(items.all { (it as Map<*, *>).values.all { v -> v == null } })
    }

    @Test
    fun pickedAudioFileIsUploadedAndItsTranscriptionShown() {
        Backend.start()
        // Set before start(); the final check counts the new files in this same folder.
        System.setProperty("firebase.storage.dir", Backend.storageDir.path)
        start()
        click("Settings")
        click("Import audio")
        // The names already present are kept, so only a file_ name that appears after the pick is
        // counted.
        val before = Backend.storageDir.list()!!.toSet()
        pickSpeechFile()
        // Transcription can take a while, so the loop polls for up to 60 s of wall-clock time
        // until the preview label appears.
        val deadline = System.currentTimeMillis() + 60_000
        val preview = "Your transcription is finished! Here is a preview:"
        while (preview !in texts() && System.currentTimeMillis() < deadline) AppState.idle(5)
        // A free user sees the transcription (the stand-in's pocketsphinx text) in the premium dialog
        val shown = texts()
        // The transcription is the text right after the preview label. getOrNull and orEmpty make
        // a missing text fail the assertion, which prints the screen's texts, instead of throwing.
        assertTrue(shown.toString(), shown.getOrNull(shown.indexOf(preview) + 1).orEmpty().isNotBlank())
        // The file went to the Storage stand-in as uploads/file_<uuid>
        assertEquals(1, Backend.storageDir.list()!!.count { it.startsWith("file_") && it !in before })
    }

    @Test
    fun uploadThatStorageRefusesShowsTheFailureInsteadOfTheProgress() {
        Backend.start()
        // the bucket's folder can't be made: a plain file stands where its parent should be
        val blocked = File("target/storage-blocked").apply { writeText("") }
        System.setProperty("firebase.storage.dir", File(blocked, "bucket").path)
        start()
        click("Settings")
        click("Import audio")
        pickSpeechFile()
        // Cleared once the pick is made, so later tests in this JVM do not inherit the blocked
        // path.
        System.clearProperty("firebase.storage.dir")
        // read before idling: a progress left running never lets the looper settle
        val upload = activity.navHostFragment().childFragmentManager.primaryNavigationFragment as UploadFragment
        assertEquals(false, upload.viewModel.uploadInProgress.value)
        AppState.idle(2)
        assertTrue(texts().toString(), "The upload failed" in texts())
    }

    private fun pickSpeechFile() {
        click("Choose an audio file")
        // The picker's answer: a WAV made from the speech sample
        val uri = Uri.parse("content://picker/speech.wav")
        // The stream is registered before the result is delivered, so reading the URI yields the
        // WAV.
        shadowOf(activity.contentResolver).registerInputStream(uri, speechWav().inputStream())
        // This is the intent the click started; it must be a GET_CONTENT picker, and receiveResult
        // answers it with RESULT_OK and the URI.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun openFeedback() {
        start()
        click("Settings")
        click("Feedback")
    }

    /**
     * .result is read at once, which works because the in-memory Firestore returns tasks that are
     * already complete.
     */
    private fun feedbackDocuments() =
        FirebaseFirestore.getInstance().collection("feedback").get().result.documents.map { it.data }

    /**
     * Unzips the 16 kHz, signed 16-bit, mono raw sample into target/ and has the sox program,
     * which must be on the PATH, wrap it as a WAV. inheritIO sends sox's output to the test log.
     */
    private fun speechWav(): File {
        val raw = File("target/speech16k.raw")
        GZIPInputStream(javaClass.getResourceAsStream("/speech/hello_world_16k_s16le.raw.gz")!!).use { i -> raw.outputStream().use { i.copyTo(it) } }
        val wav = File("target/speech16k.wav")
        ProcessBuilder("sox", "-t", "raw", "-r", "16000", "-e", "signed", "-b", "16", "-c", "1", raw.path, wav.path)
            .inheritIO().start().waitFor()
        return wav
    }

    /**
     * Blocks on the first DataStore snapshot; the result is null for a key that was never written.
     */
    private fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { AppState.app.dataStore.data.first()[key] }

    /**
     * The tab fragments are the nav host's children whose tag is one character long.
     */
    private fun tabFragment() = activity.navHostFragment().childFragmentManager.fragments.firstOrNull { it.tag?.length == 1 }

    private fun MainActivity.navHostFragment() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!

    private val screen get() = Screen(activity)
    private fun nodes() = screen.nodes()
    private fun texts() = screen.texts()
    private fun click(text: String) = screen.click(text, 5)
}
