/*
 * Zero-argument callbacks for the language setup step that act on the fragment's navigation
 * controller. The controller is looked up from the fragment at the time of each call rather than
 * stored. SetupLanguageContent builds mode 0 as the pop callback and mode 1 as the forward
 * callback.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.util2.UiHelpers;

import com.rl.transcribe.ui.setup.SetupLanguageFragment;

public final class SetupLanguageCallback2 implements Function0 {
    /**
     * Fixed at construction; only 0 is singled out, so every other value behaves like 1.
     */
    public final int mode;
    public final SetupLanguageFragment fragment;

    public SetupLanguageCallback2(SetupLanguageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Mode 0 pops the back stack. Any other mode navigates by action id 2131296607.
        switch (this.mode) {
            case 0:
                UiHelpers.Companion.getNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
            default:
                UiHelpers.Companion.getNavController(this.fragment).navigate(2131296607);
                return Unit.INSTANCE;
        }
    }
}
