/*
 * Builds the record screen's composable content from the fragment's view model state and sends
 * user actions back to the fragment and the view model. An instance with which 0 draws the screen
 * as a full-size box. That box asks for an in-app review on each new request, shows the welcome
 * and delete confirmations, and renders RecordPage with values read from view model flows. It then
 * layers onboarding, language and settings-help content on top when their flags are true. Any
 * other which wraps a which-0 instance in ThemedSurface. Each callback is rebuilt only when its
 * change checks are true or the composer returns the l_2.a marker; otherwise the value returned by
 * K() is reused.
 */
package app.ui.record

import A.s_2
import Ca.K_2
import F0.h_2
import U.Y_2
import U.d_2
import U.l_2
import U.m_2
import U.q_2
import argreferences.ViewModelArgReference
import com.google.android.play.core.review.ReviewManagerFactory
import com.rl.transcribe.MainActivity
import com.rl.transcribe.ReviewCompleteListener
import com.rl.transcribe.data.transcription.RecordState
import com.rl.transcribe.ui.record.RecordFragment
import com.rl.transcribe.ui.record.viewmodel.RecordViewModel
import dialogs.DialogViews
import e2.E_2
import finished.FinishedViews
import language.Language
import languageoptions.LanguageOptions
import recordpage.RecordPageViews
import app.ui.actions.ViewModelActionReference
import settingshelp.SettingsHelpViews
import stateactions.StateAction
import app.ui.BooleanStateSetter
import statelambdas.SavedStateInitializer
import theme.ThemeViews

/**
 * Two-argument function object whose branch is picked by which. p1 must be a composer usable as
 * both m_2 and q_2, and p2 must be a Number carrying flags; a wrong type fails the casts with
 * ClassCastException.
 */
class RecordScreenLambda(
    val fragment: RecordFragment,
    val which: Int,
) :
    (Any?, Any?) -> Any? {
    /**
     * Both branches run only for their drawing side effects, so the return value is always Unit
     * whatever which holds.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (which) {
            0 -> {
                // Only the low two bits of p2 decide the skip. With p2 = 6, 6 and 3 = 2, so the
                // body is skipped when B() is also true. With p2 = 3 the result is 3 and the whole
                // body runs.
                val composer = p1 as m_2
                // Nothing changed and the composer may skip this group
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).B()) {
                    (composer as q_2).P()
                } else {
                    // Box filling the whole screen
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    // The measure policy, key hash, local map and modifier are all gathered before
                    // Z() so they can be applied to the new or reused node in the steps below.
                    val measurePolicy = s_2.e(g0.b_2.a, false)
                    val composerImpl = composer as q_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val modifier = g0.a_2.d(composer, fillModifier)
                    val nodeFactory = h_2.b
                    composerImpl.Z()
                    // O_3 chooses between l(nodeFactory) and i0(); the d_2.V calls after this
                    // branch run in both cases.
                    if (composerImpl.O_3) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    d_2.V(composer, h_2.f, measurePolicy)
                    d_2.V(composer, h_2.e, localMap)
                    val setKeyHash = h_2.i
                    // The key hash is passed to E_2.n when O_3 is true or when K() returns a value
                    // other than compositeKeyHash; otherwise this step is left out.
                    if (composerImpl.O_3 || composerImpl.K() != compositeKeyHash) {
                        E_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    d_2.V(composer, h_2.c, modifier)

                    // Ask for an in-app review once the view model emits a request
                    val reviewRequest = d_2.v(fragment.viewModel.showReviewFlow, null, null, composer, 48, 2).value
                    // A one-element array is kept as the last seen review request and is created
                    // the first time K() returns the l_2.a marker. Comparing against it stops a
                    // single request from starting the review flow on every pass.
                    var handledReview = composerImpl.K()
                    if (handledReview === l_2.a) {
                        handledReview = arrayOfNulls<Any?>(1)
                        composerImpl.f0(handledReview)
                    }
                    val lastReviewRequest = handledReview as Array<Any?>
                    // Requests are compared by identity, not equality. If the flow emits X, the
                    // slot holds X and the next pass with X does nothing. If the flow then goes
                    // null and later emits X again, the slot goes X, null, X and the review runs a
                    // second time.
                    val isNewReviewRequest = reviewRequest != null && reviewRequest !== lastReviewRequest[0]
                    lastReviewRequest[0] = reviewRequest
                    if (isNewReviewRequest) {
                        // The value from fragment.F() must be a MainActivity. Any other type
                        // throws ClassCastException here, before the event is logged.
                        val activity = fragment.F() as MainActivity
                        activity.analyticsService.logEvent("request_review")
                        // The review flow runs only as a result of the request;
                        // ReviewCompleteListener receives both the manager and the activity and
                        // handles the outcome.
                        val reviewManager = ReviewManagerFactory.create(activity)
                        reviewManager.requestReviewFlow()
                            .addOnCompleteListener(ReviewCompleteListener(reviewManager, activity))
                    }

                    // Every V call with a constant in this method is paired with a p(false) call,
                    // including the groups around conditional dialogs. Keeping those pairs
                    // balanced matters whenever a block is added or removed.
                    composerImpl.V(685563117)
                    var overlayInit = composerImpl.K()
                    val empty = l_2.a
                    if (overlayInit === empty) {
                        overlayInit = SavedStateInitializer(3)
                        composerImpl.f0(overlayInit)
                    }
                    composerImpl.p(false)
                    // Each local flag gets its own SavedStateInitializer; the integer passed (3 to
                    // 7 here) is the only thing that tells them apart. Each result is read with
                    // .value as a Boolean.
                    val showOverlay = x0.c_2.x(arrayOf<Any?>(), null, overlayInit as () -> Unit, composer, 3072, 6) as Y_2<Boolean>

                    composerImpl.V(685565996)
                    var welcomeInit = composerImpl.K()
                    if (welcomeInit === empty) {
                        welcomeInit = SavedStateInitializer(4)
                        composerImpl.f0(welcomeInit)
                    }
                    composerImpl.p(false)
                    val showWelcomeDialog = x0.c_2.x(arrayOf<Any?>(), null, welcomeInit as () -> Unit, composer, 3072, 6) as Y_2<Boolean>

                    composerImpl.V(685568621)
                    var onboardingInit = composerImpl.K()
                    if (onboardingInit === empty) {
                        onboardingInit = SavedStateInitializer(5)
                        composerImpl.f0(onboardingInit)
                    }
                    composerImpl.p(false)
                    val showOnboarding = x0.c_2.x(arrayOf<Any?>(), null, onboardingInit as () -> Unit, composer, 3072, 6) as Y_2<Boolean>

                    composerImpl.V(685571405)
                    var languageInit = composerImpl.K()
                    if (languageInit === empty) {
                        languageInit = SavedStateInitializer(6)
                        composerImpl.f0(languageInit)
                    }
                    composerImpl.p(false)
                    val showLanguageDialog = x0.c_2.x(arrayOf<Any?>(), null, languageInit as () -> Unit, composer, 3072, 6) as Y_2<Boolean>

                    composerImpl.V(685574285)
                    var settingsHelpInit = composerImpl.K()
                    if (settingsHelpInit === empty) {
                        settingsHelpInit = SavedStateInitializer(7)
                        composerImpl.f0(settingsHelpInit)
                    }
                    composerImpl.p(false)
                    val showSettingsHelp = x0.c_2.x(arrayOf<Any?>(), null, settingsHelpInit as () -> Unit, composer, 3072, 6) as Y_2<Boolean>

                    composerImpl.V(685577037)
                    var unusedInit = composerImpl.K()
                    if (unusedInit === empty) {
                        unusedInit = SavedStateInitializer(8)
                        composerImpl.f0(unusedInit)
                    }
                    composerImpl.p(false)
                    val unusedState = x0.c_2.x(arrayOf<Any?>(), null, unusedInit as () -> Unit, composer, 3072, 6) as Y_2<*>

                    // Open the feedback screen when requested
                    val showFeedback = fragment.viewModel.showFeedback
                    // The feedback flow is wrapped in K_2 with an initial value of false, so
                    // nothing opens until the flow reports true. Every pass that reads true calls
                    // showReview again.
                    if (d_2.v(K_2(0, showFeedback), false, null, composer, 48, 2).value as Boolean) {
                        (fragment.F() as MainActivity).getLazyState().showReview(DialogViews.feedbackDestination())
                    }

                    composerImpl.V(685591655)
                    // The welcome dialog needs both the view model's showWelcome and the local
                    // showWelcomeDialog flag to be true. Either one being false hides it.
                    if (d_2.w(fragment.viewModel.showWelcome, composer, 0).value as Boolean && showWelcomeDialog.value as Boolean) {
                        composerImpl.V(685603596)
                        // Kotlin's or on Booleans does not short-circuit, so all three change
                        // checks run on every pass even when an earlier one is already true.
                        val confirmChanged = composerImpl.f(showWelcomeDialog) or composerImpl.h(fragment) or composerImpl.f(showOnboarding)
                        var onWelcomeConfirmed = composerImpl.K()
                        if (confirmChanged || onWelcomeConfirmed === empty) {
                            // The confirm action holds both the welcome flag and the onboarding
                            // flag, while the dismiss action below holds only the welcome flag.
                            onWelcomeConfirmed = FragmentTwoStateAction(fragment, showWelcomeDialog, showOnboarding, 0)
                            composerImpl.f0(onWelcomeConfirmed)
                        }
                        composerImpl.p(false)
                        composerImpl.V(685614072)
                        val dismissChanged = composerImpl.f(showWelcomeDialog) or composerImpl.h(fragment)
                        var onWelcomeDismissed = composerImpl.K()
                        if (dismissChanged || onWelcomeDismissed === empty) {
                            onWelcomeDismissed = FragmentStateAction(fragment, showWelcomeDialog, 0)
                            composerImpl.f0(onWelcomeDismissed)
                        }
                        composerImpl.p(false)
                        // The ConfirmDialog argument order is title, message, confirm label,
                        // dismiss label, confirm action, dismiss action. The labels and actions
                        // must stay aligned so that "Yes, please" runs onWelcomeConfirmed.
                        DialogViews.ConfirmDialog("Welcome", "Would you like to see a 1 minute tour of the Transcribe application of its main features and how to use it?", "Yes, please", "No, thank you",
                            onWelcomeConfirmed as () -> Unit, onWelcomeDismissed as () -> Unit, composer, 3510)
                    }
                    // This p(false) sits outside the if, so it closes the group opened before the
                    // condition whether or not the dialog was drawn.
                    composerImpl.p(false)

                    composerImpl.V(685623419)
                    // The delete dialog is driven only by the view model's showDeleteDialog flow;
                    // both of its actions are bound to that same view model instance.
                    if (d_2.w(fragment.viewModel.showDeleteDialog, composer, 0).value as Boolean) {
                        val dismissModel = fragment.viewModel
                        composerImpl.V(685636054)
                        val dismissModelChanged = composerImpl.h(dismissModel)
                        var onDeleteDialogDismissed = composerImpl.K()
                        if (dismissModelChanged || onDeleteDialogDismissed === empty) {
                            // The reference binds the view model method by name and JVM signature.
                            // Renaming onDeleteDialogDismissed in RecordViewModel without updating
                            // these strings would break the binding.
                            onDeleteDialogDismissed = ViewModelActionReference(0, dismissModel, RecordViewModel::class.java, "onDeleteDialogDismissed",
                                "onDeleteDialogDismissed()V", 0, 9)
                            composerImpl.f0(onDeleteDialogDismissed)
                        }
                        composerImpl.p(false)
                        val confirmModel = fragment.viewModel
                        composerImpl.V(685638832)
                        val confirmModelChanged = composerImpl.h(confirmModel)
                        var onDeleteConfirmed = composerImpl.K()
                        if (confirmModelChanged || onDeleteConfirmed === empty) {
                            onDeleteConfirmed = ViewModelActionReference(0, confirmModel, RecordViewModel::class.java, "onDeleteConfirmed",
                                "onDeleteConfirmed()V", 0, 10)
                            composerImpl.f0(onDeleteConfirmed)
                        }
                        composerImpl.p(false)
                        DialogViews.ConfirmDialog("Delete transcription", "Are you sure you want to delete this transcription?", "Yes", "No",
                            onDeleteConfirmed as () -> Unit, onDeleteDialogDismissed as () -> Unit, composer, 3510)
                    }
                    // This p(false) closes the delete-dialog group in both branches of the
                    // condition above.
                    composerImpl.p(false)

                    // The state reads are nullable where the flows can hold null; recordState, the
                    // languages and the text size are passed to RecordPage as they are.
                    val recordState = d_2.w(fragment.viewModel.recordState, composer, 0).value as RecordState?
                    val elapsedSeconds = (d_2.w(fragment.viewModel.elapsedSeconds, composer, 0).value as Number).toInt()
                    val isForegroundServiceEnabled = d_2.w(fragment.viewModel.isForegroundServiceEnabled, composer, 0).value as Boolean
                    val selectedDetectLanguage = d_2.w(fragment.viewModel.selectedDetectLanguage, composer, 0).value as Language?
                    val isOverlayVisible = showOverlay.value as Boolean || showOnboarding.value as Boolean
                    val selectedTextSize = d_2.w(fragment.viewModel.selectedTextSize, composer, 0).value as Int?

                    val closeModel = fragment.viewModel
                    composerImpl.V(685799418)
                    // Like the other view-model-bound actions, it is rebuilt when h reports that
                    // the view model has changed, so it never calls a stale instance.
                    val closeModelChanged = composerImpl.h(closeModel)
                    var onCloseTranscriptionClicked = composerImpl.K()
                    if (closeModelChanged || onCloseTranscriptionClicked === empty) {
                        onCloseTranscriptionClicked = ViewModelActionReference(0, closeModel, RecordViewModel::class.java, "onCloseTranscriptionClicked",
                            "onCloseTranscriptionClicked()V", 0, 11)
                        composerImpl.f0(onCloseTranscriptionClicked)
                    }
                    composerImpl.p(false)
                    val deleteModel = fragment.viewModel
                    composerImpl.V(685802158)
                    val deleteModelChanged = composerImpl.h(deleteModel)
                    var onDeleteClicked = composerImpl.K()
                    if (deleteModelChanged || onDeleteClicked === empty) {
                        onDeleteClicked = ViewModelActionReference(0, deleteModel, RecordViewModel::class.java, "onDeleteClicked", "onDeleteClicked()V",
                            0, 12)
                        composerImpl.f0(onDeleteClicked)
                    }
                    composerImpl.p(false)
                    // isSaving comes from the view model flow and goes unchanged to RecordPage.
                    val isSaving = d_2.w(fragment.viewModel.isSaving, composer, 0).value as Boolean
                    val segmentModel = fragment.viewModel
                    composerImpl.V(685833518)
                    val segmentModelChanged = composerImpl.h(segmentModel)
                    var onDeleteSegment = composerImpl.K()
                    if (segmentModelChanged || onDeleteSegment === empty) {
                        // Unlike the no-argument references, this one is built with arity 1 and
                        // the signature (J)V. It takes one long argument, which RecordPage
                        // supplies through its (Any?) -> Unit parameter.
                        onDeleteSegment = ViewModelArgReference(1, segmentModel, RecordViewModel::class.java, "onDeleteSegment", "onDeleteSegment(J)V",
                            0, 10)
                        composerImpl.f0(onDeleteSegment)
                    }
                    composerImpl.p(false)

                    composerImpl.V(685672281)
                    val textSizeChanged = composerImpl.h(fragment)
                    var onTextSizeSelected = composerImpl.K()
                    if (textSizeChanged || onTextSizeSelected === empty) {
                        // FragmentValueAction takes one argument. Index 2 is used for the text
                        // size here, while indices 0 and 1 are used below for the language dialog.
                        onTextSizeSelected = FragmentValueAction(fragment, 2)
                        composerImpl.f0(onTextSizeSelected)
                    }
                    composerImpl.p(false)
                    composerImpl.V(685658708)
                    val recordChanged = composerImpl.h(fragment)
                    var onRecordClicked = composerImpl.K()
                    if (recordChanged || onRecordClicked === empty) {
                        // Each FragmentAction here differs from the others only by its integer, so
                        // that number alone decides which fragment operation a button triggers.
                        onRecordClicked = FragmentAction(fragment, 2)
                        composerImpl.f0(onRecordClicked)
                    }
                    composerImpl.p(false)
                    composerImpl.V(685766907)
                    val stopChanged = composerImpl.h(fragment)
                    var onStopClicked = composerImpl.K()
                    if (stopChanged || onStopClicked === empty) {
                        onStopClicked = FragmentAction(fragment, 1)
                        composerImpl.f0(onStopClicked)
                    }
                    composerImpl.p(false)
                    composerImpl.V(685826787)
                    // The help action depends only on the onboarding flag, not on the fragment, so
                    // only a change to that flag rebuilds it.
                    val helpChanged = composerImpl.f(showOnboarding)
                    var onHelpClicked = composerImpl.K()
                    if (helpChanged || onHelpClicked === empty) {
                        // Help acts on showOnboarding through StateAction, so pressing help can
                        // bring up the onboarding overlay drawn after RecordPage.
                        onHelpClicked = StateAction(showOnboarding, 3)
                        composerImpl.f0(onHelpClicked)
                    }
                    composerImpl.p(false)
                    composerImpl.V(685804861)
                    val saveChanged = composerImpl.h(fragment)
                    var onSaveClicked = composerImpl.K()
                    if (saveChanged || onSaveClicked === empty) {
                        onSaveClicked = FragmentAction(fragment, 3)
                        composerImpl.f0(onSaveClicked)
                    }
                    composerImpl.p(false)
                    composerImpl.V(685815998)
                    val retranscribeChanged = composerImpl.h(fragment)
                    var onRetranscribeClicked = composerImpl.K()
                    if (retranscribeChanged || onRetranscribeClicked === empty) {
                        onRetranscribeClicked = FragmentAction(fragment, 4)
                        composerImpl.f0(onRetranscribeClicked)
                    }
                    composerImpl.p(false)
                    composerImpl.V(685836222)
                    val shareChanged = composerImpl.h(fragment)
                    var onShareClicked = composerImpl.K()
                    if (shareChanged || onShareClicked === empty) {
                        onShareClicked = FragmentAction(fragment, 5)
                        composerImpl.f0(onShareClicked)
                    }
                    composerImpl.p(false)
                    composerImpl.V(685847232)
                    val copyChanged = composerImpl.h(fragment)
                    var onCopyClicked = composerImpl.K()
                    if (copyChanged || onCopyClicked === empty) {
                        onCopyClicked = FragmentAction(fragment, 6)
                        composerImpl.f0(onCopyClicked)
                    }
                    composerImpl.p(false)
                    composerImpl.V(685860199)
                    val languageClickChanged = composerImpl.f(showLanguageDialog)
                    var onLanguageClicked = composerImpl.K()
                    if (languageClickChanged || onLanguageClicked === empty) {
                        // The language button acts only on showLanguageDialog, which controls the
                        // language content further down.
                        onLanguageClicked = StateAction(showLanguageDialog, 4)
                        composerImpl.f0(onLanguageClicked)
                    }
                    composerImpl.p(false)
                    composerImpl.V(685864540)
                    val settingsChanged = composerImpl.h(fragment)
                    var onSettingsClicked = composerImpl.K()
                    if (settingsChanged || onSettingsClicked === empty) {
                        onSettingsClicked = FragmentAction(fragment, 7)
                        composerImpl.f0(onSettingsClicked)
                    }
                    composerImpl.p(false)
                    // RecordPage gets its state values first and then its callbacks. Each callback
                    // is cast to the function type RecordPage expects, so a wrong type would fail
                    // with ClassCastException.
                    RecordPageViews.RecordPage(recordState, elapsedSeconds, selectedTextSize, isSaving, isForegroundServiceEnabled,
                        selectedDetectLanguage, isOverlayVisible, onTextSizeSelected as (Any?) -> Unit, onRecordClicked as () -> Unit,
                        onStopClicked as () -> Unit, onCloseTranscriptionClicked as () -> Unit, onDeleteClicked as () -> Unit,
                        onHelpClicked as () -> Unit, onSaveClicked as () -> Unit, onRetranscribeClicked as () -> Unit,
                        onDeleteSegment as (Any?) -> Unit, onShareClicked as () -> Unit, onCopyClicked as () -> Unit,
                        onLanguageClicked as () -> Unit, onSettingsClicked as () -> Unit, composer, 0)

                    composerImpl.V(685950230)
                    // The onboarding steps are drawn after RecordPage, so they appear above the
                    // page within the same box.
                    if (showOnboarding.value as Boolean) {
                        composerImpl.V(685952249)
                        val onboardingChanged = composerImpl.h(fragment) or composerImpl.f(showOnboarding)
                        var onOnboardingFinished = composerImpl.K()
                        if (onboardingChanged || onOnboardingFinished === empty) {
                            // FragmentStateAction with index 1 holds the fragment and the
                            // onboarding flag; index 0 is the welcome-dismiss variant above.
                            onOnboardingFinished = FragmentStateAction(fragment, showOnboarding, 1)
                            composerImpl.f0(onOnboardingFinished)
                        }
                        composerImpl.p(false)
                        RecordPageViews.OnboardingStepsContent(onOnboardingFinished as () -> Unit, null, composer, 0)
                    }
                    composerImpl.p(false)

                    composerImpl.V(685968702)
                    if (showLanguageDialog.value as Boolean) {
                        // The selected language is read from the same flow that RecordPage uses,
                        // so both show the same choice.
                        val languageOptions = d_2.w(fragment.viewModel.detectLanguages, composer, 0).value as LanguageOptions?
                        val selectedLanguage = d_2.w(fragment.viewModel.selectedDetectLanguage, composer, 0).value as Language?
                        composerImpl.V(685978124)
                        val languageDismissChanged = composerImpl.f(showLanguageDialog)
                        var onLanguageDialogDismissed = composerImpl.K()
                        if (languageDismissChanged || onLanguageDialogDismissed === empty) {
                            // The dismiss callback is a BooleanStateSetter on the language flag
                            // and takes one argument, matching the (Any?) -> Unit type
                            // FinishedContent expects.
                            onLanguageDialogDismissed = BooleanStateSetter(showLanguageDialog, 2)
                            composerImpl.f0(onLanguageDialogDismissed)
                        }
                        composerImpl.p(false)
                        composerImpl.V(685980732)
                        val languageSelectChanged = composerImpl.h(fragment)
                        var onLanguageSelected = composerImpl.K()
                        if (languageSelectChanged || onLanguageSelected === empty) {
                            onLanguageSelected = FragmentValueAction(fragment, 0)
                            composerImpl.f0(onLanguageSelected)
                        }
                        composerImpl.p(false)
                        composerImpl.V(685985820)
                        val detectSelectChanged = composerImpl.h(fragment)
                        var onDetectLanguageSelected = composerImpl.K()
                        if (detectSelectChanged || onDetectLanguageSelected === empty) {
                            // Two separate actions, with indices 0 and 1, are passed to
                            // FinishedContent for its two selection callbacks.
                            onDetectLanguageSelected = FragmentValueAction(fragment, 1)
                            composerImpl.f0(onDetectLanguageSelected)
                        }
                        composerImpl.p(false)
                        // FinishedContent is drawn only while showLanguageDialog is true and
                        // receives the options, the current selection and the three callbacks in
                        // that order.
                        FinishedViews.FinishedContent(languageOptions, selectedLanguage, onLanguageDialogDismissed as (Any?) -> Unit,
                            onLanguageSelected as (Any?) -> Unit, onDetectLanguageSelected as (Any?) -> Unit, composer, 0)
                    }
                    composerImpl.p(false)

                    composerImpl.V(685992181)
                    // The settings-help content depends only on a local flag. Nothing in this
                    // method sets it directly; the setter is built from that flag with index 3.
                    if (showSettingsHelp.value as Boolean) {
                        composerImpl.V(685995471)
                        val helpDismissChanged = composerImpl.f(showSettingsHelp)
                        var onSettingsHelpDismissed = composerImpl.K()
                        if (helpDismissChanged || onSettingsHelpDismissed === empty) {
                            onSettingsHelpDismissed = BooleanStateSetter(showSettingsHelp, 3)
                            composerImpl.f0(onSettingsHelpDismissed)
                        }
                        composerImpl.p(false)
                        composerImpl.V(685998387)
                        val openSettingsChanged = composerImpl.h(fragment)
                        var onOpenSettings = composerImpl.K()
                        if (openSettingsChanged || onOpenSettings === empty) {
                            // Index 0 of FragmentAction is the one used by the settings-help
                            // content, apart from the page's settings button, which uses index 7.
                            onOpenSettings = FragmentAction(fragment, 0)
                            composerImpl.f0(onOpenSettings)
                        }
                        composerImpl.p(false)
                        SettingsHelpViews.SettingsHelpContent(onSettingsHelpDismissed as (Any?) -> Unit, onOpenSettings as () -> Unit, composer, 0)
                    }
                    composerImpl.p(false)
                    // Close the Box node
                    composerImpl.p(true)
                }
            }

            else -> {
                // The same skip test as in branch 0 applies: when the low bits of p2 equal 2 and
                // B() is true, nothing is drawn.
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).B()) {
                    (composer as q_2).P()
                } else {
                    val fragment = this.fragment
                    // A new which-0 instance is wrapped by c0.b_2.c with a fixed key and passed as
                    // the content of ThemedSurface, so the screen body is drawn inside the themed
                    // surface.
                    ThemeViews.ThemedSurface(false, null, false, c0.b_2.c(-417474079, RecordScreenLambda(fragment, 0), composer), composer, 3072, 7)
                }
            }
        }
        // Both branches end here, so the function always returns Unit.
        return Unit
    }
}
