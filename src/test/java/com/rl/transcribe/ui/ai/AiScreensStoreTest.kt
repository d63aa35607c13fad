package com.rl.transcribe.ui.ai

import com.rl.transcribe.MainActivity
import com.rl.transcribe.OpenEditTranscriptionAction
import com.rl.transcribe.R
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.testing.AppState
import com.rl.transcribe.testing.Screen
import com.rl.transcribe.testing.Backend
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The AI screens through MainActivity: from a stored transcription's edit screen the AI button opens
 * the options (the list from the backend stand-in's GET v1/ai), and each option shows its outcome.
 */
@RunWith(RobolectricTestRunner::class)
class AiScreensStoreTest {
    private lateinit var activity: MainActivity
    private val text = "We met on Monday. The budget is approved. Who writes the report?"

    @Before
    fun openTheOptionsFromTheEditScreen() {
        Backend.start()
        AppState.onboardingDone()
        activity = AppState.launch()
        // put returns the new entity's id, and the edit action takes that id as a string.
        val id = AppState.app.boxStore.boxFor(Transcription::class.java).put(Transcription(text = text))
        activity.navController.navigate(OpenEditTranscriptionAction(id.toString()))
        AppState.idle()
    }

    private fun openOptions() {
        click("AI options")
        await("options") { activity.navController.currentDestination?.id == R.id.aiOptionsFragment }
    }

    @Test
    fun optionsFromTheServerAndEachOutcome() {
        openOptions()
        await("server AIs") { texts().containsAll(listOf("Keywords", "Word count", "Questions")) }

        // The summary the test expects is the first two sentences of the stored text.
        click("Summarize")
        await("summary") { "We met on Monday. The budget is approved." in texts() }

        activity.navController.popBackStack()
        AppState.idle()
        click("Translate")
        await("language list") { activity.navController.currentDestination?.id == R.id.aiSelectLanguageFragment }
        click("German")
        await("translation") { "[german] $text" in texts() }

        // With inclusive set to false, this pops every screen above the options, whichever ones
        // the translate flow pushed, and keeps the options on top.
        activity.navController.popBackStack(R.id.aiOptionsFragment, false)
        AppState.idle()
        click("Word count")
        await("server answer") { "12 words, 3 sentences" in texts() }
    }

    @Test
    fun serverFailureShowsTheErrorAndRetryLoads() {
        // The test expects the next request, the options load, to fail and show the error.
        Backend.get("_test/fail_next")
        openOptions()
        await("options error") { "Could not load the A.I. options" in texts() }
        click("Retry")
        await("options after retry") { "Word count" in texts() }

        Backend.get("_test/fail_next")
        click("Summarize")
        await("outcome error") { "Analysis failed" in texts() }
        click("Retry")
        await("summary after retry") { "We met on Monday. The budget is approved." in texts() }
    }

    /**
     * Tries up to 100 times and runs pending app work between tries; a timeout reports the
     * screen's texts so the failure can be read.
     */
    private fun await(what: String, done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            AppState.idle(1)
        }
        throw AssertionError("no $what; the screen shows ${texts()}")
    }

    private val screen get() = Screen(activity)
    private fun texts() = screen.texts()
    private fun click(label: String) = screen.click(label)
}
