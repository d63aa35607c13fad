package app.ai;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.rl.transcribe.ui.ai.AiOutcomeFragment;
import com.rl.transcribe.ui.ai.AiSelectLanguageFragment;
import com.rl.transcribe.ui.appstyle.AppStyleFragment;
import com.rl.transcribe.ui.appstyle.AppStyleViewModel;

import app.onboarding.AppStyleLambda;
import app.theme.ThemeSelector;

/**
 * Mode selects the screen: 0 is outcome, 1 is language selection, and any other value is app
 * style. fragment must match that type or the cast throws.
 */
public final class FragmentComposeContent implements h9.n_2 {
    public final int mode;
    public final Fragment fragment;
    
    public FragmentComposeContent(final int mode, final Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object obj, final Object o) {
        switch (this.mode) {
            case 0: {
                final U.m_2 composer = (U.m_2)obj;
                // Same skip condition in every mode, written as the positive test, so P() is the
                // first branch.
                if ((((Number)o).intValue() & 0x3) == 0x2 && ((U.q_2)composer).B()) {
                    ((U.q_2)composer).P();
                }
                else {
                    ThemeSelector.ThemedSurface(false, null, false, c0.b_2.c(1737392432, new AiOutcomeComposable((AiOutcomeFragment)this.fragment), composer), composer, 3072, 7);
                }
                return U8.B_2.a;
            }
            case 1: {
                final U.m_2 composer2 = (U.m_2)obj;
                if ((((Number)o).intValue() & 0x3) == 0x2 && ((U.q_2)composer2).B()) {
                    ((U.q_2)composer2).P();
                }
                else {
                    ThemeSelector.ThemedSurface(false, null, false, c0.b_2.c(1100135060, new AiSelectLanguageComposable((AiSelectLanguageFragment)this.fragment), composer2), composer2, 3072, 7);
                }
                return U8.B_2.a;
            }
            default: {
                final U.m_2 composer3 = (U.m_2)obj;
                if ((((Number)o).intValue() & 0x3) == 0x2 && ((U.q_2)composer3).B()) {
                    ((U.q_2)composer3).P();
                }
                else {
                    final AppStyleFragment appStyleFragment = (AppStyleFragment)this.fragment;
                    final String s = (String)U.d_2.w(((AppStyleViewModel)appStyleFragment.viewModel.getValue()).appStyleFlow, composer3, 0).getValue();
                    final BaseBundle arguments = appStyleFragment.f;
                    // A missing arguments bundle means not in the setup flow. getBoolean also
                    // returns false when the key is absent.
                    final boolean inSetupFlow = arguments != null ? arguments.getBoolean("isInSetupFlow") : false;
                    // Unlike modes 0 and 1, this mode passes the current style string s to
                    // ThemedSurface and uses 5 as the last argument instead of 7.
                    ThemeSelector.ThemedSurface(false, s, false, c0.b_2.c(-20378204, new AppStyleLambda(appStyleFragment, inSetupFlow), composer3), composer3, 3072, 5);
                }
                return U8.B_2.a;
            }
        }
    }
}
