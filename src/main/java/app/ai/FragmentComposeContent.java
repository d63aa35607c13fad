package app.ai;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.rl.transcribe.ui.appstyle.AppStyleFragment;
import com.rl.transcribe.ui.appstyle.AppStyleViewModel;

import app.onboarding.AppStyleLambda;
import app.theme.ThemeSelector;

/**
 * Mode selects the screen: 0 is outcome, 1 is language selection, and any other value is app
 * style. fragment must match that type or the cast throws.
 */
public final class FragmentComposeContent implements Function2 {
    public final int mode;
    public final Fragment fragment;
    
    public FragmentComposeContent(final int mode, final Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object obj, final Object o) {
        switch (this.mode) {
            // Modes 0 (outcome) and 1 (language selection) wait in src/pending/java/app/ai/FragmentComposeContentAi.java.
            default: {
                final Composer composer3 = (Composer)obj;
                if ((((Number)o).intValue() & 0x3) == 0x2 && ((Composer) composer3).getSkipping()) {
                    ((Composer) composer3).skipToGroupEnd();
                }
                else {
                    final AppStyleFragment appStyleFragment = (AppStyleFragment)this.fragment;
                    final String s = (String)SnapshotStateKt.collectAsState(appStyleFragment.getViewModel().getAppStyleFlow(), null, composer3, 0, 1).getValue();
                    final BaseBundle arguments = appStyleFragment.getArguments();
                    // A missing arguments bundle means not in the setup flow. getBoolean also
                    // returns false when the key is absent.
                    final boolean inSetupFlow = arguments != null ? arguments.getBoolean("isInSetupFlow") : false;
                    // Unlike modes 0 and 1, this mode passes the current style string s to
                    // ThemedSurface and uses 5 as the last argument instead of 7.
                    ThemeSelector.ThemedSurface(false, s, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-20378204, true, (Function2<Composer, Integer, Unit>) (c, ch) -> { new AppStyleLambda(appStyleFragment, inSetupFlow).invoke(c, ch); return Unit.INSTANCE; }, composer3, 54), composer3, 3072, 5);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
