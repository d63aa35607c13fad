/*
 * Builds the Compose content of the settings fragment, with one class serving two bodies picked by
 * index. Any index other than 0 wraps a new index-0 instance in rememberComposableLambda and shows
 * it inside ThemeSelector.ThemedSurface. Index 0 reads the view model's uiState, remembers three
 * view model handlers and thirteen SettingsClickAction callbacks, and passes them all to
 * SettingsScreenKt.SettingsScreen. Both bodies skip their work when the changed flags and the
 * composer allow it, and both return Unit. Because the handlers are remembered, the same objects
 * reach SettingsScreen on later passes unless the fragment or view model instance changes.
 */
package settings.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import kotlin.Unit;

import app.feedback.ui.DispatchingFunction;
import app.settings.SettingsScreenKt;
import app.settings.model.SettingsUiState;
import app.state.StateInitializer;
import app.theme.ThemeSelector;

import com.rl.transcribe.ui.settings.SettingsFragment;
import com.rl.transcribe.ui.settings.viewmodel.SettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Called with a Composer and the changed flags boxed as a Number, the two arguments Compose passes
 * to a two-parameter composable lambda.
 */
public final class SettingsScreenComposable implements Function2 {
    /**
     * 0 selects the settings screen body; every other value selects the themed wrapper.
     */
    public final int index;
    /**
     * Source of the view model in the index-0 body and the target given to every
     * SettingsClickAction.
     */
    public final SettingsFragment fragment;

    public SettingsScreenComposable(SettingsFragment settingsFragment, int index) {
        this.index = index;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        switch (this.index) {
            case 0: {
                // The composer argument is cast without a check, so any other object type throws
                // ClassCastException here.
                Composer composer = (Composer)composerObject;
                Composer skippingComposer;
                // Skip recomposition when nothing changed and the composer allows skipping.
                if ((((Number)changedFlags).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                    // For flags 2, 2 & 3 is 2 and the group may be skipped; for 3 or 0 the result
                    // differs and the body runs. skipToGroupEnd keeps the earlier output of this
                    // group.
                    skippingComposer.skipToGroupEnd();
                } else {
                    // An empty input array is passed to rememberSaveable together with the remembered
                    // StateInitializer.
                    Object[] inputs = new Object[0];
                    Composer composerImpl = composer;
                    // Every remembered value below has the same shape. startReplaceGroup(key) opens the block and
                    // rememberedValue() yields the stored value. A new object is built and handed to updateRememberedValue only
                    // when needed, and endReplaceGroup() closes the block. Each block has its own key, and
                    // every startReplaceGroup call must stay matched by its endReplaceGroup.
                    composerImpl.startReplaceGroup(174865422);
                    // On the first pass this returns the Empty sentinel; on later passes it
                    // returns the object stored by updateRememberedValue.
                    Object initializer = composerImpl.rememberedValue();
                    // The same sentinel is compared against every rememberedValue() below to tell
                    // a fresh slot from a stored one.
                    Object empty = Composer.Companion.getEmpty();
                    // Only when rememberedValue() returns Composer.Empty is a StateInitializer(10) built, so later passes
                    // reuse the stored one.
                    if (initializer == empty) {
                        initializer = new StateInitializer(10);
                        composerImpl.updateRememberedValue(initializer);
                    }
                    // The cast relies on this slot holding only the StateInitializer stored above.
                    Function0 initializerFunction = (Function0)initializer;
                    composerImpl.endReplaceGroup();
                    // rememberSaveable calls initializerFunction only when it has no stored or
                    // restored value for this position; 3072 and 6 are the changed and default
                    // masks passed to it.
                    RememberSaveableKt.<MutableState<Boolean>>rememberSaveable(inputs, (Saver<MutableState<Boolean>, ?>) null, null, (Function0<MutableState<Boolean>>) initializerFunction, composerImpl, 3072, 6);
                    // This fragment is the same instance that every click action and handler below
                    // receives.
                    SettingsFragment fragment = this.fragment;
                    // State is taken from uiState through collectAsState on every pass, outside any
                    // remembered block.
                    SettingsUiState state = (SettingsUiState)SnapshotStateKt.collectAsState(fragment.getViewModel().getUiState(), null, composerImpl, 0, 1).getValue();
                    // Each handler block reads getViewModel() again, and changedInstance compares
                    // that instance with the one recorded in the previous pass.
                    SettingsViewModel alertModel = fragment.getViewModel();
                    composerImpl.startReplaceGroup(174875701);
                    // changedInstance compares by identity, so a different view model object
                    // rebuilds the handler even if it equals the old one.
                    boolean alertModelChanged = composerImpl.changedInstance(alertModel);
                    Object rememberedAlertHandler = composerImpl.rememberedValue();
                    // The handler is rebuilt when changedInstance(alertModel) is true or nothing was stored yet.
                    // Otherwise the stored handler is reused.
                    if (alertModelChanged || rememberedAlertHandler == empty) {
                        // Arity 1, receiver alertModel, and the JVM signature
                        // onAlertCheckedChanged(Z)V, which names a method taking one boolean and
                        // returning void.
                        rememberedAlertHandler = new DispatchingFunction(1, alertModel, SettingsViewModel.class, "onAlertCheckedChanged", "onAlertCheckedChanged(Z)V", 0, 11);
                        composerImpl.updateRememberedValue(rememberedAlertHandler);
                    }
                    // The stored value is read back as FunctionReferenceImpl, so only a
                    // DispatchingFunction may sit in this slot.
                    FunctionReferenceImpl alertCheckedFunction = (FunctionReferenceImpl)rememberedAlertHandler;
                    composerImpl.endReplaceGroup();
                    SettingsViewModel emailCheckedModel = fragment.getViewModel();
                    composerImpl.startReplaceGroup(174878325);
                    boolean emailCheckedModelChanged = composerImpl.changedInstance(emailCheckedModel);
                    Object rememberedEmailCheckedHandler = composerImpl.rememberedValue();
                    if (emailCheckedModelChanged || rememberedEmailCheckedHandler == empty) {
                        // Same shape as the alert handler, bound to onEmailCheckedChanged, which
                        // also takes one boolean.
                        rememberedEmailCheckedHandler = new DispatchingFunction(1, emailCheckedModel, SettingsViewModel.class, "onEmailCheckedChanged", "onEmailCheckedChanged(Z)V", 0, 12);
                        composerImpl.updateRememberedValue(rememberedEmailCheckedHandler);
                    }
                    FunctionReferenceImpl emailCheckedFunction = (FunctionReferenceImpl)rememberedEmailCheckedHandler;
                    composerImpl.endReplaceGroup();
                    SettingsViewModel emailAddressModel = fragment.getViewModel();
                    composerImpl.startReplaceGroup(174880949);
                    boolean emailAddressModelChanged = composerImpl.changedInstance(emailAddressModel);
                    Object rememberedEmailAddressHandler = composerImpl.rememberedValue();
                    if (emailAddressModelChanged || rememberedEmailAddressHandler == empty) {
                        // The signature (Ljava/lang/String;)V means this handler forwards a single
                        // String to onEmailAddressChanged.
                        rememberedEmailAddressHandler = new DispatchingFunction(1, emailAddressModel, SettingsViewModel.class, "onEmailAddressChanged", "onEmailAddressChanged(Ljava/lang/String;)V", 0, 13);
                        composerImpl.updateRememberedValue(rememberedEmailAddressHandler);
                    }
                    FunctionReferenceImpl emailAddressFunction = (FunctionReferenceImpl)rememberedEmailAddressHandler;
                    composerImpl.endReplaceGroup();
                    // Stored values are found in the order the blocks run, so adding, removing or
                    // reordering one block affects what every block after it reads.
                    composerImpl.startReplaceGroup(174871279);
                    boolean fragmentChanged8 = composerImpl.changedInstance(fragment);
                    Object rememberedAction8 = composerImpl.rememberedValue();
                    // Keyed on the fragment, so a click action is rebuilt only when changedInstance(fragment) is
                    // true. Each block's id is fixed; this block always creates action 8.
                    if (fragmentChanged8 || rememberedAction8 == empty) {
                        rememberedAction8 = new SettingsClickAction(fragment, 8);
                        composerImpl.updateRememberedValue(rememberedAction8);
                    }
                    // Action 8 pops the fragment's back stack only when clicked; nothing in this
                    // block navigates during composition.
                    Function0 onAction8 = (Function0)rememberedAction8;
                    composerImpl.endReplaceGroup();
                    // These casts require the DispatchingFunction objects to implement Function1 as
                    // well as FunctionReferenceImpl; otherwise they throw ClassCastException.
                    Function1 onAlertCheckedChanged = (Function1)alertCheckedFunction;
                    Function1 onEmailCheckedChanged = (Function1)emailCheckedFunction;
                    Function1 onEmailAddressChanged = (Function1)emailAddressFunction;
                    composerImpl.startReplaceGroup(174883518);
                    boolean fragmentChanged9 = composerImpl.changedInstance(fragment);
                    Object rememberedAction9 = composerImpl.rememberedValue();
                    if (fragmentChanged9 || rememberedAction9 == empty) {
                        // Action 9 calls requireActivity() and the state holder's navController
                        // only when clicked, so composing this block does not touch the activity.
                        rememberedAction9 = new SettingsClickAction(fragment, 9);
                        composerImpl.updateRememberedValue(rememberedAction9);
                    }
                    Function0 onAction9 = (Function0)rememberedAction9;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(174887508);
                    boolean fragmentChanged10 = composerImpl.changedInstance(fragment);
                    Object rememberedAction10 = composerImpl.rememberedValue();
                    if (fragmentChanged10 || rememberedAction10 == empty) {
                        // Action 10 navigates the activity binding by id when clicked.
                        rememberedAction10 = new SettingsClickAction(fragment, 10);
                        composerImpl.updateRememberedValue(rememberedAction10);
                    }
                    Function0 onAction10 = (Function0)rememberedAction10;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(174896181);
                    boolean fragmentChanged11 = composerImpl.changedInstance(fragment);
                    Object rememberedAction11 = composerImpl.rememberedValue();
                    if (fragmentChanged11 || rememberedAction11 == empty) {
                        // Action 11 also navigates through the activity binding, to a different
                        // destination id than action 10.
                        rememberedAction11 = new SettingsClickAction(fragment, 11);
                        composerImpl.updateRememberedValue(rememberedAction11);
                    }
                    Function0 onAction11 = (Function0)rememberedAction11;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(174904885);
                    boolean fragmentChanged12 = composerImpl.changedInstance(fragment);
                    Object rememberedAction12 = composerImpl.rememberedValue();
                    if (fragmentChanged12 || rememberedAction12 == empty) {
                        // 12 has no case in SettingsClickAction, so a click on this action runs
                        // its default branch.
                        rememberedAction12 = new SettingsClickAction(fragment, 12);
                        composerImpl.updateRememberedValue(rememberedAction12);
                    }
                    Function0 onAction12 = (Function0)rememberedAction12;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(174942639);
                    boolean fragmentChanged0 = composerImpl.changedInstance(fragment);
                    Object rememberedAction0 = composerImpl.rememberedValue();
                    if (fragmentChanged0 || rememberedAction0 == empty) {
                        // Action 0 leaves the switch in SettingsClickAction and runs the
                        // navigation placed after it.
                        rememberedAction0 = new SettingsClickAction(fragment, 0);
                        composerImpl.updateRememberedValue(rememberedAction0);
                    }
                    Function0 onAction0 = (Function0)rememberedAction0;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(174951330);
                    boolean fragmentChanged1 = composerImpl.changedInstance(fragment);
                    Object rememberedAction1 = composerImpl.rememberedValue();
                    if (fragmentChanged1 || rememberedAction1 == empty) {
                        // Action 1 navigates the binding with ConfirmDialog.createDirections()
                        // instead of a plain id.
                        rememberedAction1 = new SettingsClickAction(fragment, 1);
                        composerImpl.updateRememberedValue(rememberedAction1);
                    }
                    Function0 onAction1 = (Function0)rememberedAction1;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(174913307);
                    boolean fragmentChanged2 = composerImpl.changedInstance(fragment);
                    Object rememberedAction2 = composerImpl.rememberedValue();
                    if (fragmentChanged2 || rememberedAction2 == empty) {
                        // Action 2, like 9, navigates through NavigationHolder.getNavController()
                        // with ActionOnlyNavDirections.
                        rememberedAction2 = new SettingsClickAction(fragment, 2);
                        composerImpl.updateRememberedValue(rememberedAction2);
                    }
                    Function0 onAction2 = (Function0)rememberedAction2;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(174917054);
                    boolean fragmentChanged3 = composerImpl.changedInstance(fragment);
                    Object rememberedAction3 = composerImpl.rememberedValue();
                    if (fragmentChanged3 || rememberedAction3 == empty) {
                        // Action 3 takes the same state holder path as action 2.
                        rememberedAction3 = new SettingsClickAction(fragment, 3);
                        composerImpl.updateRememberedValue(rememberedAction3);
                    }
                    Function0 onAction3 = (Function0)rememberedAction3;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(174921115);
                    boolean fragmentChanged4 = composerImpl.changedInstance(fragment);
                    Object rememberedAction4 = composerImpl.rememberedValue();
                    if (fragmentChanged4 || rememberedAction4 == empty) {
                        // Action 4 navigates the activity binding by id when clicked.
                        rememberedAction4 = new SettingsClickAction(fragment, 4);
                        composerImpl.updateRememberedValue(rememberedAction4);
                    }
                    Function0 onAction4 = (Function0)rememberedAction4;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(174929923);
                    boolean fragmentChanged5 = composerImpl.changedInstance(fragment);
                    Object rememberedAction5 = composerImpl.rememberedValue();
                    if (fragmentChanged5 || rememberedAction5 == empty) {
                        // Action 5 uses the state holder path as well, the same as 2, 3 and 9.
                        rememberedAction5 = new SettingsClickAction(fragment, 5);
                        composerImpl.updateRememberedValue(rememberedAction5);
                    }
                    Function0 onAction5 = (Function0)rememberedAction5;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(174934068);
                    boolean fragmentChanged6 = composerImpl.changedInstance(fragment);
                    Object rememberedAction6 = composerImpl.rememberedValue();
                    if (fragmentChanged6 || rememberedAction6 == empty) {
                        // Action 6 navigates the binding by id, like action 4.
                        rememberedAction6 = new SettingsClickAction(fragment, 6);
                        composerImpl.updateRememberedValue(rememberedAction6);
                    }
                    Function0 onAction6 = (Function0)rememberedAction6;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(174961393);
                    boolean fragmentChanged7 = composerImpl.changedInstance(fragment);
                    Object rememberedAction7 = composerImpl.rememberedValue();
                    if (fragmentChanged7 || rememberedAction7 == empty) {
                        // Action 7 is the last block before SettingsScreen and navigates the
                        // binding like actions 4 and 6.
                        rememberedAction7 = new SettingsClickAction(fragment, 7);
                        composerImpl.updateRememberedValue(rememberedAction7);
                    }
                    Function0 onAction7 = (Function0)rememberedAction7;
                    composerImpl.endReplaceGroup();
                    // Argument order matters: state, action 8, the three view model handlers,
                    // actions 9 to 12, then 0 to 7. Swapping two Function0 handlers still compiles but
                    // rewires the clicks.
                    SettingsScreenKt.SettingsScreen(state, onAction8, onAlertCheckedChanged, onEmailCheckedChanged, onEmailAddressChanged, onAction9, onAction10, onAction11, onAction12, onAction0, onAction1, onAction2, onAction3, onAction4, onAction5, onAction6, onAction7, composerImpl, 0, 0);
                }
                // Unit is returned whether the group was skipped or SettingsScreen was called.
                return Unit.INSTANCE;
            }
            // Reached for every index except 0. rememberComposableLambda keeps one lambda object
            // under its key in this composer and updates its body with the new index-0 instance,
            // so ThemedSurface receives the same object across passes.
            default: {
                Composer composer = (Composer)composerObject;
                Composer skippingComposer;
                if ((((Number)changedFlags).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    // A new index-0 instance is created each time this branch runs and passed to
                    // ThemeSelector.ThemedSurface with the composer.
                    ThemeSelector.ThemedSurface(false, null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-997281237, true, new SettingsScreenComposable(this.fragment, 0), composer, 54), composer, 3072, 7);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
