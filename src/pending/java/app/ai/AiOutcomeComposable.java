package app.ai;

import U.S_2;

import app.ui.actions.ViewModelActionReference;
import app.ui.util.AppUtils;

import com.rl.transcribe.ui.ai.AiOutcomeFragment;
import com.rl.transcribe.ui.ai.AiOutcomeViewModel;

/**
 * Reads viewState and passes it, with three cached actions, to AppUtils.AnalysisContent.
 */
public final class AiOutcomeComposable implements h9.n_2 {
    public final AiOutcomeFragment fragment;
    
    public AiOutcomeComposable(final AiOutcomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object obj, final Object o) {
        final U.m_2 composer = (U.m_2)obj;
        // P() runs only when the low two bits of o equal 2 and B() is true.
        if ((((Number)o).intValue() & 0x3) != 0x2 || !((U.q_2)composer).B()) {
            final AiOutcomeFragment fragment = this.fragment;
            final AiOutcomeState aiOutcomeState = (AiOutcomeState)U.d_2.w(((AiOutcomeViewModel)fragment.viewModel.getValue()).viewState, composer, 0).getValue();
            final U.q_2 composerImpl = (U.q_2)composer;
            composerImpl.V(167215689);
            final boolean fragmentChanged = composerImpl.h(fragment);
            Object rememberedValue = composerImpl.K();
            final S_2 empty = U.l_2.a;
            // AiOutcomeActions modes 0 and 1 are cached separately. Each is rebuilt only when
            // fragmentChanged is true or the cache holds the empty marker.
            if (fragmentChanged || rememberedValue == empty) {
                rememberedValue = new AiOutcomeActions(fragment, 0);
                composerImpl.f0(rememberedValue);
            }
            final h9.a_2 primaryAction = (h9.a_2)rememberedValue;
            composerImpl.p(false);
            final AiOutcomeViewModel viewModel = (AiOutcomeViewModel)fragment.viewModel.getValue();
            composerImpl.V(167219880);
            final boolean viewModelChanged = composerImpl.h(viewModel);
            Object rememberedValue2 = composerImpl.K();
            if (viewModelChanged || rememberedValue2 == empty) {
                // Refers to AiOutcomeViewModel.onRetryClicked. It is rebuilt only when
                // viewModelChanged is true or nothing is cached.
                rememberedValue2 = new ViewModelActionReference(0, viewModel, AiOutcomeViewModel.class, "onRetryClicked", "onRetryClicked()V", 0, 21);
                composerImpl.f0(rememberedValue2);
            }
            final n9.g_2 retryReference = (n9.g_2)rememberedValue2;
            composerImpl.p(false);
            final h9.a_2 onRetry = (h9.a_2)retryReference;
            composerImpl.V(167223002);
            final boolean fragmentChanged2 = composerImpl.h(fragment);
            Object rememberedValue3 = composerImpl.K();
            if (fragmentChanged2 || rememberedValue3 == empty) {
                rememberedValue3 = new AiOutcomeActions(fragment, 1);
                composerImpl.f0(rememberedValue3);
            }
            final h9.a_2 secondaryAction = (h9.a_2)rememberedValue3;
            composerImpl.p(false);
            AppUtils.AnalysisContent(aiOutcomeState, primaryAction, onRetry, secondaryAction, composerImpl, 0, 0);
        }
        else {
            ((U.q_2)composer).P();
        }
        return U8.B_2.a;
    }
}
