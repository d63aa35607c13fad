/*
 * Compose content for the email setup step, chosen by mode. Mode 0 collects the fragment view
 * model's UI state and keeps four callbacks across recompositions. It then hands the state and the
 * callbacks to SetupScreensKt.SetupEmailScreen. Any other mode wraps a new mode-0 instance in a
 * remembered composable lambda and renders it inside ThemeButton.LightTheme.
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
import app.ui.actions.DeferredAction;
import app.ui.actions.SwitchRunnable;

import com.rl.transcribe.ui.setup.SetupEmailFragment;

public final class SetupEmailContent implements Function2 {
    /**
     * Chooses the branch in invoke: 0 draws the screen, and any other value draws the themed
     * wrapper around it.
     */
    public final int mode;
    public final SetupEmailFragment fragment;

    public SetupEmailContent(SetupEmailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The second argument is the Compose change-flags Integer and only its low two
                // bits are tested. For example, 2 & 3 == 2 allows a skip, while 3 & 3 == 3 forces
                // the body to run.
                Composer composer = (Composer) obj;
                Composer composerImpl;
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    SetupEmailFragment fragment = this.fragment;
                    // collectAsState subscribes to the view model's flow inside this composition
                    // and returns its current value, so each new emission recomposes this branch
                    // with a fresh viewState.
                    SetupEmailViewState viewState = (SetupEmailViewState) SnapshotStateKt.collectAsState(fragment.getViewModel().getUiState(), null, composer, 0, 1).getValue();
                    Composer composerImpl2 = (Composer) composer;
                    // Each callback is kept across compositions and recreated only when h reports
                    // a change for the fragment or the slot holds Composer.Companion.getEmpty().
                    composerImpl2.startReplaceGroup(-1435412530);
                    boolean changed = composerImpl2.changedInstance(fragment);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // Fetched once and compared by reference against every slot below; a slot that
                    // still equals it has never been written, as on the first composition.
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SetupEmailLambda(fragment, 0);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    composerImpl2.endReplaceGroup();
                    composerImpl2.startReplaceGroup(-1435407741);
                    boolean changed2 = composerImpl2.changedInstance(fragment);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new SetupEmailLambda(fragment, 1);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function12 = (Function1) rememberedValue2;
                    composerImpl2.endReplaceGroup();
                    composerImpl2.startReplaceGroup(-1435403555);
                    boolean changed3 = composerImpl2.changedInstance(fragment);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new DeferredAction(10, fragment);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function0 = (Function0) rememberedValue3;
                    composerImpl2.endReplaceGroup();
                    composerImpl2.startReplaceGroup(-1435398946);
                    // This callback also depends on viewState, so it is rebuilt whenever the state
                    // changes. The non-short-circuit | makes both checks run every time, so each
                    // records its input in the composer.
                    boolean changed4 = composerImpl2.changed(viewState) | composerImpl2.changedInstance(fragment);
                    Object rememberedValue4 = composerImpl2.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new SwitchRunnable(viewState, 7, fragment);
                        composerImpl2.updateRememberedValue(rememberedValue4);
                    }
                    Function0 function02 = (Function0) rememberedValue4;
                    composerImpl2.endReplaceGroup();
                    // The argument order must match the screen: state, two Function1 callbacks,
                    // then the DeferredAction and SwitchRunnable Function0 callbacks, the composer
                    // and 0 for the flags.
                    SetupScreensKt.SetupEmailScreen(viewState, function1, function12, function0, function02, composerImpl2, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                Composer composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (Composer) composer2).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // A new mode-0 instance is built on each pass. rememberComposableLambda stores
                    // the wrapper under key 1017592490, so the same lambda is reused across
                    // recompositions while its block is updated to the new instance.
                    ThemeButton.LightTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1017592490, true, new SetupEmailContent(this.fragment, 0), composer2, 54), composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
