/*
 * Builds the edit-transcription screen in Jetpack Compose from one class whose selector picks the
 * body. The default branch wraps a selector-0 instance in a remembered composable lambda and
 * renders it inside ThemedSurface. Selector 0 collects the view model's isSaving and view-state
 * flows, shows an unsaved-changes ConfirmDialog while isSaving is true, and passes the state and a
 * set of callbacks to TranscribeStateContent. Each callback is a bound view model method reference
 * or an EditTranscriptionActions instance. Each is cached in the composition and rebuilt only when
 * its view model or fragment key changes.
 */
package app.history.edit;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.Lazy;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.rl.transcribe.ui.history.EditTranscriptionFragment;
import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel;

import app.history.state.EditTranscriptionUiState;

import app.ui.util.ConfirmDialog;

import kotlin.reflect.KFunction;

import app.feedback.ui.DispatchingFunction;

import app.ui.actions.ViewModelActionReference;

import app.theme.ThemeSelector;

import app.transcribe.ui2.TranscribeUiUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Synthetic lambda implementation for {@link EditTranscriptionFragment}.
 * Stores a reference to the bound fragment and dispatches to the appropriate
 * lambda body based on the discriminant.
 */
public final class EditTranscriptionScreenContent implements Function2 {

    /**
     * Selects the composable body: 0 gives the screen content, and any other value gives the
     * themed wrapper.
     */
    public final int _id;
    public final EditTranscriptionFragment fragment;

    public EditTranscriptionScreenContent(EditTranscriptionFragment fragment, int id) {
        _id = id;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (_id) {

            case 0: {
                Composer c = (Composer) composer;
                // When the low two bits of changed equal 2 and the composer reports skipping, the
                // whole body is bypassed through skipToGroupEnd; any other combination composes
                // it.
                if ((((Number) changed).intValue() & 3) != 2 || !c.getSkipping()) {

                    // This group opens before the dialog check and closes after it, so the
                    // dialog's nested groups exist only while isSaving is true, and the group
                    // structure stays balanced either way.
                    c.startReplaceableGroup(875865898);
                    EditTranscriptionFragment fragment = this.fragment;
                    // collectAsState subscribes to the flow and recomposes this body whenever
                    // isSaving changes, so setting it to false from EditTranscriptionActions
                    // removes the dialog on the next recomposition.
                    boolean isSavingDialog =
                            ((Boolean) SnapshotStateKt.collectAsState(
                                    EditTranscriptionFragment.getViewModel(fragment).isSaving(), null, c, 0, 1).getValue())
                                    .booleanValue();

                    // The composition's empty sentinel marks a slot that has never stored a value,
                    // which forces each callback to be created on first composition.
                    Object empty = Composer.Companion.getEmpty();
                    Lazy viewModelLazy = fragment.viewModelLazy;

                    if (isSavingDialog) {
                        EditTranscriptionViewModel confirmVm = (EditTranscriptionViewModel) viewModelLazy.getValue();
                        c.startReplaceableGroup(875877105);
                        // Every callback below follows the same cache pattern: rememberedValue
                        // returns the slot's stored object, and a new one is built and stored only
                        // if the key object changed or the slot is still empty, so recompositions
                        // reuse the same callback instance.
                        boolean changedVm = c.changed(confirmVm);
                        Object dismissObj = c.rememberedValue();
                        if (changedVm || dismissObj == empty) {
                            // The leading argument is 0 for the no-argument method descriptors and
                            // 1 for the String-taking ones, matching the referenced method's
                            // parameter count.
                            ViewModelActionReference dismissFn = new ViewModelActionReference(
                                    0, confirmVm, EditTranscriptionViewModel.class,
                                    "onDialogDismissed", "onDialogDismissed()V", 0, 5);
                            c.updateRememberedValue(dismissFn);
                            dismissObj = dismissFn;
                        }
                        KFunction dismissRef = (KFunction) dismissObj;
                        c.endReplaceableGroup();
                        c.startReplaceableGroup(875879701);
                        boolean changedFrag = c.changed(fragment);
                        Object confirmObj = c.rememberedValue();
                        if (changedFrag || confirmObj == empty) {
                            // Confirming runs selector 0, which clears isSaving and pops the back
                            // stack.
                            confirmObj = new EditTranscriptionActions(fragment, 0);
                            c.updateRememberedValue(confirmObj);
                        }
                        Function0 confirmAction = (Function0) confirmObj;
                        c.endReplaceableGroup();
                        ConfirmDialog.show(
                                "Are you sure you want to proceed?",
                                "Closing this screen will not save your transcription",
                                "Yes",
                                "No",
                                confirmAction,
                                (Function0) dismissRef,
                                c,
                                3510);
                    }
                    c.endReplaceableGroup();

                    // Each emission of getViewState recomposes this body with the latest state,
                    // while the cached callbacks below keep their identity across those
                    // recompositions.
                    EditTranscriptionUiState state =
                            (EditTranscriptionUiState) SnapshotStateKt
                                    .collectAsState(((EditTranscriptionViewModel) viewModelLazy.getValue()).getViewState(), null, c, 0, 1)
                                    .getValue();

                    EditTranscriptionViewModel vm3 = (EditTranscriptionViewModel) viewModelLazy.getValue();
                    c.startReplaceableGroup(875890766);
                    // The cache is keyed on the view model instance, so a different view model
                    // yields a fresh reference bound to it.
                    boolean chVm3 = c.changed(vm3);
                    Object fObj3 = c.rememberedValue();
                    if (chVm3 || fObj3 == empty) {
                        fObj3 = new DispatchingFunction(
                                1, vm3, EditTranscriptionViewModel.class,
                                "onTitleChanged", "onTitleChanged(Ljava/lang/String;)V", 0, 7);
                        c.updateRememberedValue(fObj3);
                    }
                    KFunction titleFn = (KFunction) fObj3;
                    c.endReplaceableGroup();
                    Function1 onTitleChanged = (Function1) titleFn;

                    EditTranscriptionViewModel vm4 = (EditTranscriptionViewModel) viewModelLazy.getValue();
                    c.startReplaceableGroup(875892909);
                    boolean chVm4 = c.changed(vm4);
                    Object fObj4 = c.rememberedValue();
                    if (chVm4 || fObj4 == empty) {
                        fObj4 = new DispatchingFunction(
                                1, vm4, EditTranscriptionViewModel.class,
                                "onTextChanged", "onTextChanged(Ljava/lang/String;)V", 0, 8);
                        c.updateRememberedValue(fObj4);
                    }
                    KFunction textFn = (KFunction) fObj4;
                    c.endReplaceableGroup();
                    Function1 onTextChanged = (Function1) textFn;

                    EditTranscriptionViewModel vm6 = (EditTranscriptionViewModel) viewModelLazy.getValue();
                    c.startReplaceableGroup(875895022);
                    boolean chVm6 = c.changed(vm6);
                    Object fObj6 = c.rememberedValue();
                    if (chVm6 || fObj6 == empty) {
                        fObj6 = new ViewModelActionReference(
                                0, vm6, EditTranscriptionViewModel.class,
                                "onCloseClicked", "onCloseClicked()V", 0, 8);
                        c.updateRememberedValue(fObj6);
                    }
                    KFunction closeFn = (KFunction) fObj6;
                    c.endReplaceableGroup();
                    Function0 onCloseClicked = (Function0) closeFn;

                    c.startReplaceableGroup(875897225);
                    // These four callbacks are keyed on the fragment rather than the view model,
                    // because EditTranscriptionActions holds the fragment and looks up the view
                    // model each time it runs.
                    boolean changedFrag2 = c.changed(fragment);
                    Object fObj5 = c.rememberedValue();
                    if (changedFrag2 || fObj5 == empty) {
                        // Selector 1 launches emitEditSignal in the view model's scope.
                        fObj5 = new EditTranscriptionActions(fragment, 1);
                        c.updateRememberedValue(fObj5);
                    }
                    Function0 playClick = (Function0) fObj5;
                    c.endReplaceableGroup();
                    c.startReplaceableGroup(875901582);
                    boolean changedFrag3 = c.changed(fragment);
                    Object fObj7 = c.rememberedValue();
                    if (changedFrag3 || fObj7 == empty) {
                        // Selector 2 navigates to delete confirmation only when a transcription is
                        // loaded.
                        fObj7 = new EditTranscriptionActions(fragment, 2);
                        c.updateRememberedValue(fObj7);
                    }
                    Function0 deleteClick = (Function0) fObj7;
                    c.endReplaceableGroup();
                    c.startReplaceableGroup(875913974);
                    boolean changedFrag4 = c.changed(fragment);
                    Object fObj8 = c.rememberedValue();
                    if (changedFrag4 || fObj8 == empty) {
                        // Selector 3 shares the transcription's export text when one is loaded.
                        fObj8 = new EditTranscriptionActions(fragment, 3);
                        c.updateRememberedValue(fObj8);
                    }
                    Function0 onShareClick = (Function0) fObj8;
                    c.endReplaceableGroup();
                    c.startReplaceableGroup(875925689);
                    boolean changedFrag5 = c.changed(fragment);
                    Object fObj9 = c.rememberedValue();
                    if (changedFrag5 || fObj9 == empty) {
                        // Selector 4 falls into the default branch, which opens AI options for the
                        // loaded transcription.
                        fObj9 = new EditTranscriptionActions(fragment, 4);
                        c.updateRememberedValue(fObj9);
                    }
                    Function0 onGenerateClick = (Function0) fObj9;
                    c.endReplaceableGroup();

                    EditTranscriptionViewModel vm15 = (EditTranscriptionViewModel) viewModelLazy.getValue();
                    c.startReplaceableGroup(875937398);
                    boolean chVm15 = c.changed(vm15);
                    Object fObj15 = c.rememberedValue();
                    if (chVm15 || fObj15 == empty) {
                        ViewModelActionReference retryRef = new ViewModelActionReference(
                                0, vm15, EditTranscriptionViewModel.class,
                                "onRetryFinaliseClicked", "onRetryFinaliseClicked()V", 0, 6);
                        c.updateRememberedValue(retryRef);
                        fObj15 = retryRef;
                    }
                    KFunction retryFn = (KFunction) fObj15;
                    c.endReplaceableGroup();
                    Function0 onRetryFinalise = (Function0) retryFn;

                    EditTranscriptionViewModel vm17 = (EditTranscriptionViewModel) viewModelLazy.getValue();
                    c.startReplaceableGroup(875939855);
                    boolean chVm17 = c.changed(vm17);
                    Object fObj17 = c.rememberedValue();
                    if (chVm17 || fObj17 == empty) {
                        fObj17 = new ViewModelActionReference(
                                0, vm17, EditTranscriptionViewModel.class,
                                "onShowAvailable", "onShowAvailable()V", 0, 7);
                        c.updateRememberedValue(fObj17);
                    }
                    KFunction showFn = (KFunction) fObj17;
                    c.endReplaceableGroup();
                    Function0 onShowAvailable = (Function0) showFn;

                    // Arguments are positional, so their order must match TranscribeStateContent's
                    // parameter list; the three nulls fill callback slots this screen leaves
                    // unset.
                    TranscribeUiUtilsKt.TranscribeStateContent(
                            state,
                            onTitleChanged,
                            onTextChanged,
                            onCloseClicked,
                            playClick,
                            null,
                            deleteClick,
                            onShareClick,
                            onGenerateClick,
                            null,
                            null,
                            onRetryFinalise,
                            onShowAvailable,
                            c,
                            0,
                            0,
                            1568);
                } else {
                    // Nothing relevant changed, so the previously emitted UI is kept as it is.
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !c.getSkipping()) {
                    // rememberComposableLambda keeps one lambda object across recompositions under
                    // its group key, and the selector-0 instance it wraps supplies the surface's
                    // content.
                    ThemeSelector.ThemedSurface(
                            false, null, false,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(65433902, true, new EditTranscriptionScreenContent(fragment, 0), c, 0),
                            c, 3072, 7);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
