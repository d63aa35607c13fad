package app.ai;

import U.S_2;

import com.rl.transcribe.ui.ai.AiOptionsFragment;
import com.rl.transcribe.ui.ai.AiOptionsViewModel;

import app.theme.ThemeSelector;
import app.ui.actions.SwitchFunction1;
import app.ui.actions.ViewModelActionReference;

public final class AiOptionsComposable implements h9.n_2 {
    public final int mode;
    public final AiOptionsFragment fragment;
    
    public AiOptionsComposable(final AiOptionsFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    // Mode 0 renders the options screen; any other mode wraps mode 0 in the themed surface.
    @Override
    public final Object invoke(final Object obj, final Object o) {
        switch (this.mode) {
            case 0: {
                final U.m_2 composer = (U.m_2)obj;
                // P() runs only when the low two bits of o equal 2 and B() is true. Every other
                // case renders the screen.
                if ((((Number)o).intValue() & 0x3) != 0x2 || !((U.q_2)composer).B()) {
                    final AiOptionsFragment fragment = this.fragment;
                    final AiOptionsState aiOptionsState = (AiOptionsState)U.d_2.w(((AiOptionsViewModel)fragment.viewModel.getValue()).viewState, composer, 0).getValue();
                    final AiOptionsViewModel viewModel = (AiOptionsViewModel)fragment.viewModel.getValue();
                    final U.q_2 composerImpl = (U.q_2)composer;
                    // Each V call with a fixed integer is matched by a p(false) once its cached
                    // value has been read.
                    composerImpl.V(1229069820);
                    final boolean viewModelChanged = composerImpl.h(viewModel);
                    Object rememberedValue = composerImpl.K();
                    final S_2 empty = U.l_2.a;
                    // The retry reference is rebuilt only when viewModelChanged is true or the
                    // cache holds the empty marker. Otherwise recompositions reuse one instance.
                    if (viewModelChanged || rememberedValue == empty) {
                        final ViewModelActionReference retryReference = new ViewModelActionReference(0, viewModel, AiOptionsViewModel.class, "onRetryClicked", "onRetryClicked()V", 0, 20);
                        composerImpl.f0(retryReference);
                        rememberedValue = retryReference;
                    }
                    final n9.g_2 onRetry = (n9.g_2)rememberedValue;
                    composerImpl.p(false);
                    composerImpl.V(1229039737);
                    final boolean fragmentChanged = composerImpl.h(fragment);
                    Object rememberedValue2 = composerImpl.K();
                    // The option click handler is cached the same way, keyed on the fragment.
                    // SwitchFunction1 mode 5 binds it to this fragment.
                    if (fragmentChanged || rememberedValue2 == empty) {
                        rememberedValue2 = new SwitchFunction1(5, fragment);
                        composerImpl.f0(rememberedValue2);
                    }
                    final h9.k_2 onOptionClick = (h9.k_2)rememberedValue2;
                    composerImpl.p(false);
                    AnalysisComposablesKt.renderAnalysisContent(onOptionClick, aiOptionsState, (h9.a_2)onRetry, composerImpl, 0);
                }
                else {
                    ((U.q_2)composer).P();
                }
                return U8.B_2.a;
            }
            default: {
                final U.m_2 composer = (U.m_2)obj;
                if ((((Number)o).intValue() & 0x3) != 0x2 || !((U.q_2)composer).B()) {
                    // Builds a mode-0 instance for the same fragment and passes it as
                    // ThemedSurface content.
                    ThemeSelector.ThemedSurface(false, null, false, c0.b_2.c(-1999815504, new AiOptionsComposable(this.fragment, 0), composer), composer, 3072, 7);
                }
                else {
                    ((U.q_2)composer).P();
                }
                return U8.B_2.a;
            }
        }
    }
}
