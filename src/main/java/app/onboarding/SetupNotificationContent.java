/*
 * Compose content for the notification setup step, chosen by mode. Mode 0 reads the fragment view
 * model's UI state and keeps three fragment-bound callbacks. It passes them with the state to
 * UiHelpersKt.NotificationPermissionScreen. Any other mode renders a remembered mode-0 instance
 * inside ThemeButton.LightTheme.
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
import app.ui.actions.SwitchFunction1;

import com.rl.transcribe.ui.setup.SetupNotificationFragment;
import com.rl.transcribe.ui.setup.SetupNotificationViewModel;

public final class SetupNotificationContent implements Function2 {
    public final int mode;
    public final SetupNotificationFragment fragment;

    public SetupNotificationContent(SetupNotificationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The Integer argument holds Compose change flags. The body is left out only when
                // their low two bits equal 2, for example with 2 or 6, and the composer reports it
                // is skipping; a value of 3 always runs it.
                Composer composer = (Composer) obj;
                Composer composerImpl;
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    SetupNotificationFragment fragment = this.fragment;
                    // collectAsState keeps the current view state and re-runs this branch whenever
                    // the view model's flow emits a new one.
                    SetupNotificationViewState value = (SetupNotificationViewState) SnapshotStateKt.collectAsState(((SetupNotificationViewModel) fragment.viewModelDelegate.getValue()).getUiState(), null, composer, 0, 1).getValue();
                    Composer composerImpl2 = (Composer) composer;
                    // Each callback is stored between a startReplaceGroup/endReplaceGroup pair with its own key. It
                    // is recreated only when changedInstance reports a change for the fragment or the slot still
                    // holds Composer.Companion.getEmpty().
                    composerImpl2.startReplaceGroup(1743000486);
                    boolean changed = composerImpl2.changedInstance(fragment);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // The same sentinel is compared against each of the three slots; a slot
                    // matching it has not been written yet, as on the first composition.
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SetupNotificationCallback(fragment, 0);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composerImpl2.endReplaceGroup();
                    composerImpl2.startReplaceGroup(1742995959);
                    boolean changed2 = composerImpl2.changedInstance(fragment);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        // None of the three callbacks is keyed on the state value, so a change in
                        // notification status alone reuses every stored callback.
                        rememberedValue2 = new SwitchFunction1(4, fragment);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function1 = (Function1) rememberedValue2;
                    composerImpl2.endReplaceGroup();
                    composerImpl2.startReplaceGroup(1743004904);
                    boolean changed3 = composerImpl2.changedInstance(fragment);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new SetupNotificationCallback(fragment, 1);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function02 = (Function0) rememberedValue3;
                    composerImpl2.endReplaceGroup();
                    // The back callback comes first and the state second, unlike the email and
                    // language screens. The Function1 callback and then the finishing callback
                    // follow.
                    UiHelpersKt.NotificationPermissionScreen(function0, value, function1, function02, composerImpl2, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                Composer composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (Composer) composer2).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // Key 959833288 identifies the remembered wrapper, and the call is tracked.
                    // The fresh mode-0 instance built here replaces its stored block on each pass.
                    ThemeButton.LightTheme((Function2) ComposableLambdaKt.rememberComposableLambda(959833288, true, new SetupNotificationContent(this.fragment, 0), composer2, 54), composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
