/*
 * Opens MainActivity after onboarding and navigates straight to a graph destination by its id. It
 * checks that the hosted fragment received its view model, then drives the screen by tapping
 * semantics nodes. The feedback test counts Firestore documents before and after sending. The list
 * test seeds one titled transcription and expects a tap on it to open the editor.
 */
package com.rl.transcribe.ui

import com.google.firebase.firestore.FirebaseFirestore
import com.rl.transcribe.AppComponent
import com.rl.transcribe.MainActivity
import com.rl.transcribe.R
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import com.rl.transcribe.testing.AppState
import com.rl.transcribe.testing.Screen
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
    /**
     * This is set by open() and used by current() and click(), so open() must run first in every
     * test.
     */
    private lateinit var activity: MainActivity

    @Test
    fun oldFeedbackDialogSendsTheSurvey() {
        open(R.id.feedbackOldFragment)
        assertNotNull((current() as FeedbackOldFragment).feedbackOldViewModel)
        // The count is taken as a difference, so documents already in the collection do not
        // matter.
        val before = feedbackDocuments().size
        // Two taps on Next step through the survey pages to the one with Send.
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
        // The title is what the list shows, and it is the label tapped below.
        repo.updateTranscription(id) { it.copy(title = "Gamma", text = "words about grapes") }
        open(R.id.filteredTranscriptionsFragment)
        assertNotNull((current() as FilteredTranscriptionsFragment).filteredTranscriptionsViewModel)
        click("Gamma")
        assertEquals(R.id.editTranscriptionFragment, activity.navController.currentDestination?.id)
    }

    /**
     * Stored state is reset here, so the second onboardingDone call in the list test clears
     * DataStore only and leaves the seeded transcription in ObjectBox.
     */
    private fun open(destination: Int) {
        AppState.onboardingDone()
        activity = AppState.launch()
        activity.navController.navigate(destination)
        AppState.idle()
    }

    /**
     * The NavHostFragment's child fragment manager holds the current destination as its primary
     * navigation fragment.
     */
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        .childFragmentManager.primaryNavigationFragment

    /**
     * This reads the Task's result directly and counts the documents in the feedback collection.
     */
    private fun feedbackDocuments() = FirebaseFirestore.getInstance().collection("feedback").get().result.documents

    /**
     * Each tap settles for five idle steps instead of Screen's default of twenty.
     */
    private fun click(text: String) = Screen(activity).click(text, 5)
}
