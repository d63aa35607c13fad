package app.onboarding;

import app.theme.ThemeButton;
import app.ui.actions.DeferredAction;

import com.rl.transcribe.ui.setup.SetupIntroFragment;

/**
 * Mode 0 builds the intro screen with one stored DeferredAction. Any other mode passes a new mode
 * 0 instance to ThemeButton.render under key 464479402.
 */
public final class SetupIntroContent implements h9.n_2 {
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
                U.m_2 composer = (U.m_2) obj;
                U.q_2 composerImpl;
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (U.q_2) composer).B()) {
                    composerImpl.P();
                } else {
                    U.q_2 composerImpl2 = (U.q_2) composer;
                    composerImpl2.V(945104342);
                    SetupIntroFragment fragment = this.fragment;
                    boolean changed = composerImpl2.h(fragment);
                    Object rememberedValue = composerImpl2.K();
                    // The stored action is reused unless h reports a change for the fragment or
                    // the slot still holds U.l_2.a.
                    if (changed || rememberedValue == U.l_2.a) {
                        rememberedValue = new DeferredAction(12, fragment);
                        composerImpl2.f0(rememberedValue);
                    }
                    h9.a_2 function0 = (h9.a_2) rememberedValue;
                    composerImpl2.p(false);
                    SetupIntroComposables.IntroScreen(function0, composerImpl2, 0, 0);
                }
                return U8.B_2.a;
            default:
                U.m_2 composer2 = (U.m_2) obj;
                U.q_2 composerImpl3;
                // Same skip test as mode 0. For example, 2 or 6 may skip, while 0, 1 or 3 always
                // draw.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (U.q_2) composer2).B()) {
                    composerImpl3.P();
                } else {
                    ThemeButton.render(c0.b_2.c(464479402, new SetupIntroContent(this.fragment, 0), composer2), composer2, 6);
                }
                return U8.B_2.a;
        }
    }
}
