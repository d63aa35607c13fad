package app.onboarding;

import app.theme.ThemeButton;

import com.rl.transcribe.ui.setup.SetupLanguageFragment;
import com.rl.transcribe.ui.setup.SetupLanguageViewModelVariantA;

/**
 * Mode 0 builds the language setup screen. Any other mode passes a new mode 0 instance to
 * ThemeButton.render under key 1847933550.
 */
public final class SetupLanguageContent implements h9.n_2 {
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
                U.m_2 composer = (U.m_2) obj;
                U.q_2 composerImpl;
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (U.q_2) composer).B()) {
                    composerImpl.P();
                } else {
                    SetupLanguageFragment fragment = this.fragment;
                    // State comes from the variant A view model, not SetupLanguageViewModel, so
                    // this screen follows the variant A uiState.
                    SetupLanguageViewState value = (SetupLanguageViewState) U.d_2.w(((SetupLanguageViewModelVariantA) fragment.variantAViewModelDelegate.getValue()).uiState, composer, 0).getValue();
                    U.q_2 composerImpl2 = (U.q_2) composer;
                    // Each of the four callbacks is stored under its own key. It is recreated only
                    // when h reports a change for the fragment or the slot holds U.l_2.a.
                    composerImpl2.V(1001255857);
                    boolean changed = composerImpl2.h(fragment);
                    Object rememberedValue = composerImpl2.K();
                    U.S_2 empty = U.l_2.a;
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SetupLanguageCallback(fragment, 0);
                        composerImpl2.f0(rememberedValue);
                    }
                    h9.k_2 function1 = (h9.k_2) rememberedValue;
                    composerImpl2.p(false);
                    composerImpl2.V(1001261069);
                    boolean changed2 = composerImpl2.h(fragment);
                    Object rememberedValue2 = composerImpl2.K();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new SetupLanguageCallback(fragment, 1);
                        composerImpl2.f0(rememberedValue2);
                    }
                    h9.k_2 function12 = (h9.k_2) rememberedValue2;
                    composerImpl2.p(false);
                    composerImpl2.V(1001265689);
                    boolean changed3 = composerImpl2.h(fragment);
                    Object rememberedValue3 = composerImpl2.K();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new SetupLanguageCallback2(fragment, 0);
                        composerImpl2.f0(rememberedValue3);
                    }
                    h9.a_2 function0 = (h9.a_2) rememberedValue3;
                    composerImpl2.p(false);
                    composerImpl2.V(1001270109);
                    boolean changed4 = composerImpl2.h(fragment);
                    Object rememberedValue4 = composerImpl2.K();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new SetupLanguageCallback2(fragment, 1);
                        composerImpl2.f0(rememberedValue4);
                    }
                    h9.a_2 function02 = (h9.a_2) rememberedValue4;
                    composerImpl2.p(false);
                    // Argument order: state, SetupLanguageCallback modes 0 and 1, then
                    // SetupLanguageCallback2 modes 0 and 1. Mode 0 of the latter calls m(), and
                    // mode 1 navigates by action id.
                    SetupLanguageComposables.SetupLanguageScreen(value, function1, function12, function0, function02, composerImpl2, 0);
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
                    ThemeButton.render(c0.b_2.c(1847933550, new SetupLanguageContent(this.fragment, 0), composer2), composer2, 6);
                }
                return U8.B_2.a;
        }
    }
}
