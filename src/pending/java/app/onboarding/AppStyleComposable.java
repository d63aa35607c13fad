/*
 * Composable adapter that, when invoked with a composer and an Integer, renders one of two screens
 * chosen by variant. Variant 0 draws SetupLanguageComposables.LanguageOption for a Language
 * target. Any other value draws OnboardingScreens.StyleSelectionScreen for an AppStyleViewModel
 * target. Both receive the stored enabled flag and onAction callback.
 */
package app.onboarding;

import app.language.Language;

import com.rl.transcribe.ui.appstyle.AppStyleViewModel;

public final class AppStyleComposable implements h9.n_2 {
    public final int variant;
    public final Object target;
    public final boolean enabled;
    public final h9.a_2 onAction;

    public AppStyleComposable(Object target, boolean enabled, h9.a_2 onAction, int unused, int variant) {
        this.variant = variant;
        this.target = target;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // The Integer cast throws ClassCastException for an argument of any other type.
        U.m_2 composer = (U.m_2) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                int changed = U.d_2.Z(1);
                SetupLanguageComposables.LanguageOption((Language) this.target, this.enabled, this.onAction, composer, changed);
                return U8.B_2.a;
            default:
                int changed2 = U.d_2.Z(1);
                OnboardingScreens.StyleSelectionScreen((AppStyleViewModel) this.target, this.enabled, this.onAction, composer, changed2);
                return U8.B_2.a;
        }
    }
}
