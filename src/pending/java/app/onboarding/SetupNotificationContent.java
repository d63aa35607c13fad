package app.onboarding;

import app.theme.ThemeButton;
import app.ui.actions.SwitchFunction1;

import com.rl.transcribe.ui.setup.SetupNotificationFragment;
import com.rl.transcribe.ui.setup.SetupNotificationViewModel;

/**
 * Mode 0 builds the notification permission screen. Any other mode passes a new mode 0 instance to
 * ThemeButton.render, so the two modes nest.
 */
public final class SetupNotificationContent implements h9.n_2 {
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
                U.m_2 composer = (U.m_2) obj;
                U.q_2 composerImpl;
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (U.q_2) composer).B()) {
                    composerImpl.P();
                } else {
                    SetupNotificationFragment fragment = this.fragment;
                    // State is read from the view model's uiState on each composition. The screen
                    // receives this value, not the flow.
                    SetupNotificationViewState value = (SetupNotificationViewState) U.d_2.w(((SetupNotificationViewModel) fragment.viewModelDelegate.getValue()).uiState, composer, 0).getValue();
                    U.q_2 composerImpl2 = (U.q_2) composer;
                    // Each callback is stored between a V and p(false) pair with its own key. It
                    // is recreated only when h reports a change for the fragment or the slot still
                    // holds U.l_2.a.
                    composerImpl2.V(1743000486);
                    boolean changed = composerImpl2.h(fragment);
                    Object rememberedValue = composerImpl2.K();
                    U.S_2 empty = U.l_2.a;
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SetupNotificationCallback(fragment, 0);
                        composerImpl2.f0(rememberedValue);
                    }
                    h9.a_2 function0 = (h9.a_2) rememberedValue;
                    composerImpl2.p(false);
                    composerImpl2.V(1742995959);
                    boolean changed2 = composerImpl2.h(fragment);
                    Object rememberedValue2 = composerImpl2.K();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new SwitchFunction1(4, fragment);
                        composerImpl2.f0(rememberedValue2);
                    }
                    h9.k_2 function1 = (h9.k_2) rememberedValue2;
                    composerImpl2.p(false);
                    composerImpl2.V(1743004904);
                    boolean changed3 = composerImpl2.h(fragment);
                    Object rememberedValue3 = composerImpl2.K();
                    if (changed3 || rememberedValue3 == empty) {
                        // Unlike the mode 0 callback, this one completes setup and navigates
                        // onward.
                        rememberedValue3 = new SetupNotificationCallback(fragment, 1);
                        composerImpl2.f0(rememberedValue3);
                    }
                    h9.a_2 function02 = (h9.a_2) rememberedValue3;
                    composerImpl2.p(false);
                    // Argument order: mode 0 callback, state, SwitchFunction1, mode 1 callback.
                    OnboardingScreens.NotificationPermissionScreen(function0, value, function1, function02, composerImpl2, 0);
                }
                return U8.B_2.a;
            default:
                U.m_2 composer2 = (U.m_2) obj;
                U.q_2 composerImpl3;
                // Same skip test as mode 0. For example, 6 & 3 is 2, so it may skip, while 3 & 3
                // is 3, so it always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (U.q_2) composer2).B()) {
                    composerImpl3.P();
                } else {
                    // The inner content is a new mode 0 instance for this fragment, under key
                    // 959833288.
                    ThemeButton.render(c0.b_2.c(959833288, new SetupNotificationContent(this.fragment, 0), composer2), composer2, 6);
                }
                return U8.B_2.a;
        }
    }
}
