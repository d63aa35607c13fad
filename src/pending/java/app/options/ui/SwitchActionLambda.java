/*
 * Wraps one callback and renders one of four screens with it by mode. Mode 0 shows
 * NotificationInfoSection, 1 FinishedContent, 2 ConfirmPrompt, and any other value DismissPrompt.
 * Each branch requires the second argument to be a Number before rendering.
 */
package app.options.ui;

import app.onboarding.OnboardingPrompts;
import app.transcribe.util.AppUtils;

public final class SwitchActionLambda implements h9.n_2 {
    public final int mode;
    public final h9.a_2 callback;

    public SwitchActionLambda(int flags, int mode, h9.a_2 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        U.m_2 composer = (U.m_2) composerArg;
        switch (i) {
            case 0:
                ((Number) changedArg).intValue();
                // Modes 0 and 1 pass 7 through U.d_2.Z, while modes 2 and above pass 1.
                AppUtils.NotificationInfoSection(this.callback, composer, U.d_2.Z(7));
                return U8.B_2.a;
            case 1:
                ((Number) changedArg).intValue();
                AppUtils.FinishedContent(this.callback, composer, U.d_2.Z(7));
                return U8.B_2.a;
            case 2:
                ((Number) changedArg).intValue();
                OnboardingPrompts.ConfirmPrompt(this.callback, composer, U.d_2.Z(1));
                return U8.B_2.a;
            default:
                ((Number) changedArg).intValue();
                OnboardingPrompts.DismissPrompt(this.callback, composer, U.d_2.Z(1));
                return U8.B_2.a;
        }
    }
}
