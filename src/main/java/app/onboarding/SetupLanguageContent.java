/*
 * Compose content for the language setup step, chosen by mode. Mode 0 reads the UI state of the
 * fragment's variant-A view model and keeps four fragment-bound callbacks in the composer. It
 * passes the state and the callbacks to SetupScreensKt.SetupLanguageScreen. The callbacks are
 * SetupLanguageCallback modes 0 and 1, then SetupLanguageCallback2 modes 0 and 1, in that argument
 * order. Any other mode renders a remembered mode-0 instance inside ThemeButton.LightTheme.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.theme.ThemeButton;

import com.rl.transcribe.ui.setup.SetupLanguageFragment;
import com.rl.transcribe.ui.setup.SetupLanguageViewModelVariantA;

public final class SetupLanguageContent implements Function2 {
    public final int mode;
    public final SetupLanguageFragment fragment;

    public SetupLanguageContent(SetupLanguageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The second argument is the Compose change-flags Integer. A value such as 2 has
                // low bits 2 and permits skipping, while 3 or 0 does not.
                Composer composer = (Composer) obj;
                Composer composerImpl;
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    SetupLanguageFragment fragment = this.fragment;
                    // The delegate is resolved on each run of this branch. collectAsState ties
                    // recomposition to the view model's flow, so a new state value re-runs this
                    // branch.
                    SetupLanguageViewState value = (SetupLanguageViewState) SnapshotStateKt.collectAsState(((SetupLanguageViewModelVariantA) fragment.variantAViewModelDelegate.getValue()).getUiState(), null, composer, 0, 1).getValue();
                    Composer composerImpl2 = (Composer) composer;
                    // Each of the four callbacks is stored under its own key. It is recreated only
                    // when h reports a change for the fragment or the slot holds Composer.Companion.getEmpty().
                    composerImpl2.startReplaceGroup(1001255857);
                    boolean changed = composerImpl2.changedInstance(fragment);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // One sentinel reference serves all four groups; a remembered slot equal to it
                    // has not been written yet, as on the first composition.
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SetupLanguageCallback(fragment, 0);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    composerImpl2.endReplaceGroup();
                    composerImpl2.startReplaceGroup(1001261069);
                    boolean changed2 = composerImpl2.changedInstance(fragment);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new SetupLanguageCallback(fragment, 1);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function12 = (Function1) rememberedValue2;
                    composerImpl2.endReplaceGroup();
                    composerImpl2.startReplaceGroup(1001265689);
                    boolean changed3 = composerImpl2.changedInstance(fragment);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new SetupLanguageCallback2(fragment, 0);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function0 = (Function0) rememberedValue3;
                    composerImpl2.endReplaceGroup();
                    // No callback here depends on the state value, so a state change alone reuses
                    // all four stored callbacks.
                    composerImpl2.startReplaceGroup(1001270109);
                    boolean changed4 = composerImpl2.changedInstance(fragment);
                    Object rememberedValue4 = composerImpl2.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new SetupLanguageCallback2(fragment, 1);
                        composerImpl2.updateRememberedValue(rememberedValue4);
                    }
                    Function0 function02 = (Function0) rememberedValue4;
                    composerImpl2.endReplaceGroup();
                    // Argument order must match SetupLanguageScreen: state, the two Function1
                    // callbacks, the popBackStack callback, the navigate callback, the composer
                    // and flags 0.
                    SetupScreensKt.SetupLanguageScreen(value, function1, function12, function0, function02, composerImpl2, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                Composer composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (Composer) composer2).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // Key 1847933550 names the remembered wrapper, and its block is refreshed with
                    // the new mode-0 instance each time this branch runs.
                    ThemeButton.LightTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1847933550, true, new SetupLanguageContent(this.fragment, 0), composer2, 54), composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
