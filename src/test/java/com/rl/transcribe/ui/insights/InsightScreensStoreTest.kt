package com.rl.transcribe.ui.insights

import androidx.core.os.bundleOf
import com.rl.transcribe.AppComponent
import com.rl.transcribe.R
import com.rl.transcribe.data.model.Recording
import com.rl.transcribe.data.transcription.TranscriptionRepository
import com.rl.transcribe.testing.AppState
import com.rl.transcribe.testing.Screen
import com.rl.transcribe.testing.Backend
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An insight screen (a destination nothing in the app opens, reached here by the graph id) runs its
 * view model against the legacy repository from the DI graph and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class InsightScreensStoreTest {
    @Test
    fun summaryInsightShowsTheServersInsightOnTheRecording() {
        Backend.start()
        AppState.onboardingDone()
        val activity = AppState.launch()
        val component = AppState.app.generatedComponent() as AppComponent
        val repository = component.legacyTranscriptionRepositoryProvider.get() as TranscriptionRepository
        val recording = Recording(
            title = "Budget", text = "The budget is approved. The budget report is due.", tags = null,
            date = LocalDateTime.now(), suggestedTags = emptyList(), adviseInsight = null, collectError = null, audio = null,
        )
        // saveRecording suspends, so it runs blocking; the idle that follows lets the app's
        // pending work finish.
        runBlocking { repository.saveRecording(recording) }
        AppState.idle()

        activity.navController.navigate(R.id.summaryInsightsFragment, bundleOf("transcriptionId" to recording.id))
        // Worked count: "The budget is approved. The budget report is due." has 9 words, and
        // budget occurs twice. "The" and "is" are not in the list, so the expected line leaves out
        // these short words.
        val expected = "1 recordings, 9 words; most frequent: budget, approved, report, due"
        repeat(100) {
            // merged = false reads texts from each node separately instead of from merged parents.
            if (expected in Screen(activity).texts(merged = false)) return
            AppState.idle(1)
        }
        throw AssertionError("the screen shows ${Screen(activity).texts(merged = false)}")
    }

}
