package com.rl.transcribe.ui.insights

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import com.rl.transcribe.AppComponent
import com.rl.transcribe.R
import com.rl.transcribe.data.model.Recording
import com.rl.transcribe.data.transcription.TranscriptionRepository
import com.rl.transcribe.testing.AppState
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
        runBlocking { repository.saveRecording(recording) }
        AppState.idle()

        activity.navController.navigate(R.id.summaryInsightsFragment, bundleOf("transcriptionId" to recording.id))
        val expected = "1 recordings, 9 words; most frequent: budget, approved, report, due"
        repeat(100) {
            if (expected in texts(activity.window.decorView)) return
            AppState.idle(1)
        }
        throw AssertionError("the screen shows ${texts(activity.window.decorView)}")
    }

    private fun texts(view: View): List<String> {
        val own = (view as? RootForTest)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false)
            ?.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() } ?: emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }
}
