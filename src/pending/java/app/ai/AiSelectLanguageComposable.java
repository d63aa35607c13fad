package app.ai;

import com.rl.transcribe.ui.ai.AiSelectLanguageFragment;

import app.ui.actions.SwitchFunction1;

/**
 * The language handler is SwitchFunction1 mode 6, bound to this fragment.
 */
public final class AiSelectLanguageComposable implements h9.n_2 {
    public final AiSelectLanguageFragment fragment;
    
    public AiSelectLanguageComposable(final AiSelectLanguageFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object obj, final Object o) {
        final U.m_2 composer = (U.m_2)obj;
        if ((((Number)o).intValue() & 0x3) != 0x2 || !((U.q_2)composer).B()) {
            final U.q_2 composerImpl = (U.q_2)composer;
            composerImpl.V(2063826578);
            final AiSelectLanguageFragment fragment = this.fragment;
            final boolean fragmentChanged = composerImpl.h(fragment);
            Object rememberedValue = composerImpl.K();
            // The handler is rebuilt only when fragmentChanged is true or the cache holds the
            // empty marker, so recompositions reuse one instance.
            if (fragmentChanged || rememberedValue == U.l_2.a) {
                rememberedValue = new SwitchFunction1(6, fragment);
                composerImpl.f0(rememberedValue);
            }
            final h9.k_2 onLanguageSelected = (h9.k_2)rememberedValue;
            composerImpl.p(false);
            BOpCodeEvaluator.render(onLanguageSelected, composerImpl, 0);
        }
        else {
            ((U.q_2)composer).P();
        }
        return U8.B_2.a;
    }
}
