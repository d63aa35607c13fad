/*
 * Compose content for the intro setup step, chosen by mode. Mode 0 keeps one DeferredAction built
 * from the fragment and passes it to SetupScreensKt.IntroScreen. Any other mode renders a
 * remembered mode-0 instance inside ThemeButton.LightTheme.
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

import com.rl.transcribe.ui.setup.SetupIntroFragment;

public final class SetupIntroContent implements Function2 {
    public final int mode;
    public final SetupIntroFragment fragment;

    public SetupIntroContent(SetupIntroFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The Integer argument carries change flags. Low two bits equal to 2, as with 2 or
                // 6, mean nothing changed, and the body is skipped only if the composer also
                // reports that it may skip.
                Composer composer = (Composer) obj;
                Composer composerImpl;
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Composer composerImpl2 = (Composer) composer;
                    composerImpl2.startReplaceGroup(945104342);
                    SetupIntroFragment fragment = this.fragment;
                    boolean changed = composerImpl2.changedInstance(fragment);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // The stored action is reused unless h reports a change for the fragment or
                    // the slot still holds Composer.Companion.getEmpty().
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DeferredAction(12, fragment);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composerImpl2.endReplaceGroup();
                    // IntroScreen receives only the remembered action, so each recomposition of
                    // this branch hands it the same instance unless the fragment changed.
                    SetupScreensKt.IntroScreen(function0, composerImpl2, 0, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                Composer composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (Composer) composer2).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // Key 464479402 identifies the remembered wrapper, and true marks it as
                    // tracked. The new mode-0 instance built here replaces the stored block on
                    // each pass.
                    ThemeButton.LightTheme((Function2) ComposableLambdaKt.rememberComposableLambda(464479402, true, new SetupIntroContent(this.fragment, 0), composer2, 54), composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
