/*
 * Compose content for the upload screen, chosen by type: type 0 draws the screen and any other
 * type wraps a type-0 instance in ThemedSurface. Type 0 remembers a saveable dialog flag and the
 * last transcription seen. It collects the view model's polling, transcription, upload-in-progress
 * and upload-complete flows. When polling yields a transcription not yet remembered, it navigates
 * to that transcription's edit screen. When a transcription arrives while polling is off, it sets
 * the dialog flag and shows PremiumDialog. The callbacks handed down are remembered and keyed on
 * the fragment or view, so they are rebuilt only when those objects change.
 */
package app.upload;

import app.ui.actions.SwitchFunction1;


import app.premium.PremiumDialogKt;

import app.theme.ThemeSelector;


import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.platform.ComposeView;

import com.rl.transcribe.OpenEditTranscriptionArgs;
import com.rl.transcribe.data.model.Transcription;
import com.rl.transcribe.ui.upload.UploadFileViewModel;
import com.rl.transcribe.ui.upload.UploadFragment;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.saveable.RememberSaveableKt;

import screens.UploadScreenKt;

import androidx.navigation.ViewKt;

public final class UploadScreenContent implements Function2 {
    public final UploadFragment fragment;
    /**
     * 0 draws the screen body; any other value draws the themed wrapper.
     */
    public final int type;
    public final ComposeView view;

    public UploadScreenContent(UploadFragment uploadFragment, ComposeView composeView, int i) {
        this.type = i;
        this.fragment = uploadFragment;
        this.view = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    Composer composer2 = (Composer) obj;
                    // The body is skipped only when the low two bits equal 2 and getSkipping() is
                    // true. For example, flags 6 give 6 & 3 = 2 and may skip, while 7 gives 3 and
                    // always recomposes.
                    Composer skippingComposer;
                    // Skip when the composer reports nothing to recompose
                    if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = composer2).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        Object[] inputs = new Object[0];
                        Composer composerImpl = composer2;
                        // Each startReplaceGroup with a fixed key is paired with an
                        // endReplaceGroup, so remembered slots line up across recompositions.
                        composerImpl.startReplaceGroup(-1289560274);
                        Object initializerValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // rememberedValue returns the empty sentinel only on first composition, so
                        // the initializer lambda is built once and cached.
                        if (initializerValue == empty) {
                            initializerValue = (Function0) () -> SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                            composerImpl.updateRememberedValue(initializerValue);
                        }
                        Function0 initializer = (Function0) initializerValue;
                        composerImpl.endReplaceGroup();
                        // rememberSaveable keeps the dialog flag across saved-state restoration,
                        // whereas lastTranscription below uses plain remember and survives only
                        // recomposition.
                        MutableState dialogShown = RememberSaveableKt.<MutableState<Boolean>>rememberSaveable(inputs, (Saver<MutableState<Boolean>, ?>) null, null, (Function0<MutableState<Boolean>>) initializer, composerImpl, 3072, 6);
                        composerImpl.startReplaceGroup(-1289557882);
                        Object stateValue = composerImpl.rememberedValue();
                        if (stateValue == empty) {
                            stateValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                            composerImpl.updateRememberedValue(stateValue);
                        }
                        MutableState lastTranscription = (MutableState) stateValue;
                        composerImpl.endReplaceGroup();
                        composerImpl.startReplaceGroup(-1289555219);
                        UploadFragment uploadFragment = this.fragment;
                        // Reading the collected value subscribes this composition, so a change in
                        // the polling flag triggers recomposition.
                        boolean pollEnabled = (Boolean) SnapshotStateKt.collectAsState(uploadFragment.getViewModel().pollEnabled, null, composerImpl, 0, 1).getValue();
                        ComposeView composeView = this.view;
                        UploadFileViewModel viewModel = uploadFragment.getViewModel();
                        if (pollEnabled) {
                            // While polling, a transcription not yet remembered here navigates to
                            // its edit screen, with the id passed as a string.
                            Transcription transcription = (Transcription) SnapshotStateKt.collectAsState(viewModel.transcriptionState, null, null, composerImpl, 48, 2).getValue();
                            // This compares against the value stored by the previous composition,
                            // because lastTranscription is updated further down. For example, the
                            // first transcription T with polling on finds null, navigates, and is
                            // then stored, so the next pass sees T equal and does not navigate
                            // again.
                            if (transcription != null && !transcription.equals(lastTranscription.getValue())) {
                                NavController navController = ViewKt.findNavController(composeView);
                                String transcriptionId = String.valueOf(transcription.getId());
                                navController.navigate(new OpenEditTranscriptionArgs(transcriptionId));
                            }
                        }
                        composerImpl.endReplaceGroup();
                        Transcription value = (Transcription) SnapshotStateKt.collectAsState(viewModel.transcriptionState, null, null, composerImpl, 48, 2).getValue();
                        if (value != null) {
                            lastTranscription.setValue(value);
                            // The polling flag is read straight from the flow's current value
                            // here, not from collected state.
                            if (!(Boolean) viewModel.pollEnabled.getValue()) {
                                dialogShown.setValue(Boolean.TRUE);
                            }
                        }
                        boolean uploadInProgress = (Boolean) SnapshotStateKt.collectAsState(viewModel.uploadInProgress, null, composerImpl, 0, 1).getValue();
                        Boolean uploadComplete = (Boolean) SnapshotStateKt.collectAsState(viewModel.uploadComplete, null, composerImpl, 0, 1).getValue();
                        composerImpl.startReplaceGroup(-1289524215);
                        // If the fragment instance differs from the last composition, a fresh
                        // callback is built around it.
                        boolean fragmentChanged = composerImpl.changed(uploadFragment);
                        Object fragmentAction = composerImpl.rememberedValue();
                        if (fragmentChanged || fragmentAction == empty) {
                            fragmentAction = new SwitchFunction1(7, uploadFragment);
                            composerImpl.updateRememberedValue(fragmentAction);
                        }
                        Function1 onFragmentAction = (Function1) fragmentAction;
                        composerImpl.endReplaceGroup();
                        composerImpl.startReplaceGroup(-1289519313);
                        boolean viewChanged = composerImpl.changed(composeView);
                        Object viewAction = composerImpl.rememberedValue();
                        if (viewChanged || viewAction == empty) {
                            // Type 0 of ViewActionLambda pops the navigation back stack.
                            viewAction = new ViewActionLambda(composeView, 0);
                            composerImpl.updateRememberedValue(viewAction);
                        }
                        Function0 onViewAction = (Function0) viewAction;
                        composerImpl.endReplaceGroup();
                        UploadScreenKt.UploadScreen(uploadInProgress, uploadComplete, onFragmentAction, onViewAction, composerImpl, 0);
                        // The dialog appears only when the flag is set and a transcription has
                        // been remembered; the flag is never reset in this method.
                        if ((Boolean) dialogShown.getValue()) {
                            Transcription dialogTranscription = (Transcription) lastTranscription.getValue();
                            if (dialogTranscription != null) {
                                composerImpl.startReplaceGroup(-1929406282);
                                boolean viewChanged2 = composerImpl.changed(composeView);
                                Object dialogAction = composerImpl.rememberedValue();
                                if (viewChanged2 || dialogAction == empty) {
                                    dialogAction = new SwitchFunction1(8, composeView);
                                    composerImpl.updateRememberedValue(dialogAction);
                                }
                                Function1 onDialogAction = (Function1) dialogAction;
                                composerImpl.endReplaceGroup();
                                composerImpl.startReplaceGroup(-1929402978);
                                boolean viewChanged3 = composerImpl.changed(composeView);
                                Object dialogViewAction = composerImpl.rememberedValue();
                                if (viewChanged3 || dialogViewAction == empty) {
                                    // Type 1 of ViewActionLambda navigates to a fixed destination
                                    // id.
                                    dialogViewAction = new ViewActionLambda(composeView, 1);
                                    composerImpl.updateRememberedValue(dialogViewAction);
                                }
                                Function0 onDialogViewAction = (Function0) dialogViewAction;
                                composerImpl.endReplaceGroup();
                                PremiumDialogKt.PremiumDialog(dialogTranscription, onDialogAction, onDialogViewAction, composerImpl, 0);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer3 = (Composer) obj;
                    Composer skippingComposer;
                    if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = composer3).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        ComposeView composeView = this.view;
                        // Wraps a type-0 instance as ThemedSurface content through
                        // rememberComposableLambda, so the screen body keeps a stable lambda
                        // identity between recompositions.
                        ThemeSelector.ThemedSurface(false, null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(179808977, true, new UploadScreenContent(this.fragment, composeView, 0), composer3, 54), composer3, 3072, 7);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
