/*
 * Tests the history list, the edit screen, delete confirmation, export and recording options
 * against the app's real DI graph. Setup empties the ObjectBox Transcription box, creates two
 * transcriptions through TranscriptionRepositoryV2 a few milliseconds apart, and opens the history
 * destination. Assertions read rows from Compose semantics and check stored state directly in the
 * repository. sharedText takes the chooser the activity started and unwraps its inner ACTION_SEND
 * to get the shared text.
 */
package com.rl.transcribe.ui.history

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.rl.transcribe.AppComponent
import com.rl.transcribe.MainActivity
import com.rl.transcribe.R
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import com.rl.transcribe.testing.AppState
import com.rl.transcribe.testing.Screen
import io.objectbox.BoxStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The history list and what is done to one transcription, from MainActivity through the app's DI. */
@RunWith(RobolectricTestRunner::class)
class HistoryStoreTest {
    private lateinit var activity: MainActivity
    private lateinit var repo: TranscriptionRepositoryV2
    private lateinit var older: Transcription
    private lateinit var newer: Transcription

    @Before
    fun twoStoredTranscriptionsAndTheHistory() {
        AppState.onboardingDone()
        activity = AppState.launch()
        val component = AppState.app.generatedComponent() as AppComponent
        (component.boxStoreProvider.get() as BoxStore).boxFor(Transcription::class.java).removeAll()
        repo = component.transcriptionRepositoryProvider.get() as TranscriptionRepositoryV2
        older = stored("Alpha", "first words about apples")
        // Keeps the two creation moments apart, so Beta is strictly the newer of the two.
        Thread.sleep(5)
        newer = stored("Beta", "second words about bananas")
        AppState.idle()
        activity.navController.navigate(R.id.historyFragment)
        AppState.idle()
    }

    private fun stored(title: String, text: String): Transcription {
        // createTranscription makes an empty record and the update fills in title and text.
        // Reading the record back returns what the repository stored.
        val id = repo.createTranscription().id
        repo.updateTranscription(id) { it.copy(title = title, text = text) }
        return repo.getTranscription(id)!!
    }

    private val screen get() = Screen(activity)
    private fun nodes() = screen.nodes()
    private fun click(text: String) = screen.click(text)
    private fun type(text: String, index: Int = 0) = screen.type(text, index)

    /** Titles of the history rows (clickable rows merge title, date and preview), top to bottom. */
    private fun rows(): List<String> = nodes().filter { SemanticsActions.OnClick in it.config }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
        .filter { it == "Alpha" || it == "Beta" }

    private fun sharedText(): String {
        // nextStartedActivity hands out the next started intent from the shadow's queue, so each
        // call takes a different one.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun listShowsNewestFirstAndSearchNarrowsIt() {
        assertEquals(listOf("Beta", "Alpha"), rows())
        // Only Alpha's text contains "apples"; "cherries" matches neither row, so the list is
        // empty.
        type("apples")
        assertEquals(listOf("Alpha"), rows())
        // No match: the list is empty
        type("cherries")
        assertEquals(emptyList<String>(), rows())
    }

    @Test
    fun openingOneShowsItsTextKeepsAnEditedTitleAndSharesIt() {
        click("Alpha")
        assertEquals(R.id.editTranscriptionFragment, activity.navController.currentDestination?.id)
        assertTrue("first words about apples" in screen.texts())
        // Field 0 on the edit screen is the title. The new title is read back from the repository
        // with no save click, so the edit is stored as it is typed.
        type("Apples talk", index = 0)
        assertEquals("Apples talk", repo.getTranscription(older.id)!!.title)
        click("Share")
        assertTrue(sharedText().contains("first words about apples"))
    }

    @Test
    fun deleteThroughTheConfirmScreenAndKeepRecordingCancels() {
        click("Beta")
        click("Delete")
        assertEquals(R.id.confirmDeleteRecordingFragment, activity.navController.currentDestination?.id)
        // Cancelling returns to the history list, not to the edit screen, and the transcription is
        // still stored.
        click("Keep Recording")
        assertEquals(R.id.historyFragment, activity.navController.currentDestination?.id)
        assertNotNull(repo.getTranscription(newer.id))
        assertEquals(listOf("Beta", "Alpha"), rows())

        click("Beta")
        click("Delete")
        click("Delete Recording")
        assertEquals(R.id.historyFragment, activity.navController.currentDestination?.id)
        assertNull(repo.getTranscription(newer.id))
        assertEquals(listOf("Alpha"), rows())
    }

    @Test
    fun exportingTwoSelectedSharesBothTexts() {
        // In export mode a click on a row selects it rather than opening it, so both rows end up
        // selected.
        activity.navController.navigate(R.id.open_export)
        AppState.idle()
        click("Alpha")
        click("Beta")
        click("Export")
        assertEquals(R.id.exportOptionsFragment, activity.navController.currentDestination?.id)
        click("Export as text")
        val text = sharedText()
        assertTrue(text.contains("first words about apples"))
        assertTrue(text.contains("second words about bananas"))
    }

    @Test
    fun recordingOptionsShareItsTextAndEditOpensIt() {
        // The destination takes the transcription id as a string argument named transcriptionId.
        activity.navController.navigate(R.id.recordingOptionsFragment, Bundle().apply { putString("transcriptionId", older.id.toString()) })
        AppState.idle()
        click("Share")
        // From the recording options the shared text equals the transcription text exactly, while
        // sharing from the edit screen only has to contain it.
        assertEquals("first words about apples", sharedText())
        click("Edit")
        assertEquals(R.id.editTranscriptionFragment, activity.navController.currentDestination?.id)
    }
}
