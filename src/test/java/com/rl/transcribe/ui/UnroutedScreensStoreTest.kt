package com.rl.transcribe.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.firestore.FirebaseFirestore
import com.rl.transcribe.AppComponent
import com.rl.transcribe.MainActivity
import com.rl.transcribe.R
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import com.rl.transcribe.testing.AppState
import com.rl.transcribe.ui.feedback_old.FeedbackOldFragment
import com.rl.transcribe.ui.filteredtranscriptions.FilteredTranscriptionsFragment
import io.objectbox.BoxStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The two graph destinations nothing in the app opens (reached here by their graph ids): the old
 * feedback dialog runs the feedback survey, the filtered list runs the history list; both on the
 * project's base fragments and DI.
 */
@RunWith(RobolectricTestRunner::class)
class UnroutedScreensStoreTest {
    private lateinit var activity: MainActivity

    @Test
    fun oldFeedbackDialogSendsTheSurvey() {
        open(R.id.feedbackOldFragment)
        assertNotNull((current() as FeedbackOldFragment).feedbackOldViewModel)
        val before = feedbackDocuments().size
        repeat(2) { click("Next") }
        click("Send")
        assertEquals(1, feedbackDocuments().size - before)
    }

    @Test
    fun filteredListOpensATranscription() {
        AppState.onboardingDone()
        val component = AppState.app.generatedComponent() as AppComponent
        (component.boxStoreProvider.get() as BoxStore).boxFor(Transcription::class.java).removeAll()
        val repo = component.transcriptionRepositoryProvider.get() as TranscriptionRepositoryV2
        val id = repo.createTranscription().id
        repo.updateTranscription(id) { it.copy(title = "Gamma", text = "words about grapes") }
        open(R.id.filteredTranscriptionsFragment)
        assertNotNull((current() as FilteredTranscriptionsFragment).filteredTranscriptionsViewModel)
        click("Gamma")
        assertEquals(R.id.editTranscriptionFragment, activity.navController.currentDestination?.id)
    }

    private fun open(destination: Int) {
        AppState.onboardingDone()
        activity = AppState.launch()
        activity.navController.navigate(destination)
        AppState.idle()
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        .childFragmentManager.primaryNavigationFragment

    private fun feedbackDocuments() = FirebaseFirestore.getInstance().collection("feedback").get().result.documents

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v is RootForTest) out += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun click(text: String) {
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppState.idle(5)
    }
}
