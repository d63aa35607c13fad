package app.onboarding;

import app.theme.ThemeButton;
import app.ui.actions.DeferredAction;
import app.ui.actions.SwitchRunnable;

import com.rl.transcribe.ui.setup.SetupEmailFragment;

/**
 * Mode 0 builds the email setup screen. Any other mode passes a new mode 0 instance to
 * ThemeButton.render under key 1017592490.
 */
public final class SetupEmailContent implements h9.n_2 {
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
                U.m_2 composer = (U.m_2) obj;
                U.q_2 composerImpl;
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (U.q_2) composer).B()) {
                    composerImpl.P();
                } else {
                    SetupEmailFragment fragment = this.fragment;
                    // State is read from the view model's uiState on each composition and passed
                    // on as a value.
                    SetupEmailViewState viewState = (SetupEmailViewState) U.d_2.w(fragment.getViewModel().uiState, composer, 0).getValue();
                    U.q_2 composerImpl2 = (U.q_2) composer;
                    // Each callback is kept across compositions and recreated only when h reports
                    // a change for the fragment or the slot holds U.l_2.a.
                    composerImpl2.V(-1435412530);
                    boolean changed = composerImpl2.h(fragment);
                    Object rememberedValue = composerImpl2.K();
                    U.S_2 empty = U.l_2.a;
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SetupEmailLambda(fragment, 0);
                        composerImpl2.f0(rememberedValue);
                    }
                    h9.k_2 function1 = (h9.k_2) rememberedValue;
                    composerImpl2.p(false);
                    composerImpl2.V(-1435407741);
                    boolean changed2 = composerImpl2.h(fragment);
                    Object rememberedValue2 = composerImpl2.K();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new SetupEmailLambda(fragment, 1);
                        composerImpl2.f0(rememberedValue2);
                    }
                    h9.k_2 function12 = (h9.k_2) rememberedValue2;
                    composerImpl2.p(false);
                    composerImpl2.V(-1435403555);
                    boolean changed3 = composerImpl2.h(fragment);
                    Object rememberedValue3 = composerImpl2.K();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new DeferredAction(10, fragment);
                        composerImpl2.f0(rememberedValue3);
                    }
                    h9.a_2 function0 = (h9.a_2) rememberedValue3;
                    composerImpl2.p(false);
                    composerImpl2.V(-1435398946);
                    // Unlike the other three slots, this callback also depends on viewState. It is
                    // rebuilt when the state changes as well as when the fragment does, because
                    // SwitchRunnable captures that state. The non-short-circuit | runs both f and
                    // h every time.
                    boolean changed4 = composerImpl2.f(viewState) | composerImpl2.h(fragment);
                    Object rememberedValue4 = composerImpl2.K();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new SwitchRunnable(viewState, 7, fragment);
                        composerImpl2.f0(rememberedValue4);
                    }
                    h9.a_2 function02 = (h9.a_2) rememberedValue4;
                    composerImpl2.p(false);
                    // Argument order: state, SetupEmailLambda modes 0 and 1, DeferredAction,
                    // SwitchRunnable.
                    SetupEmailComposables.SetupEmailScreen(viewState, function1, function12, function0, function02, composerImpl2, 0);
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
                    ThemeButton.render(c0.b_2.c(1017592490, new SetupEmailContent(this.fragment, 0), composer2), composer2, 6);
                }
                return U8.B_2.a;
        }
    }
}
