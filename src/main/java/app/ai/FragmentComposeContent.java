package app.ai;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.rl.transcribe.ui.ai.AiOutcomeFragment;
import com.rl.transcribe.ui.ai.AiSelectLanguageFragment;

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
            case 0: {
                final Composer composer = (Composer)obj;
                // Same skip condition in every mode, written as the positive test, so P() is the
                // first branch.
                if ((((Number)o).intValue() & 0x3) == 0x2 && ((Composer)composer).getSkipping()) {
                    ((Composer)composer).skipToGroupEnd();
                }
                else {
                    ThemeSelector.ThemedSurface(false, null, false, (Function2)ComposableLambdaKt.rememberComposableLambda(1737392432, true, new AiOutcomeComposable((AiOutcomeFragment)this.fragment), composer, 54), composer, 3072, 7);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)obj;
                if ((((Number)o).intValue() & 0x3) == 0x2 && ((Composer)composer2).getSkipping()) {
                    ((Composer)composer2).skipToGroupEnd();
                }
                else {
                    ThemeSelector.ThemedSurface(false, null, false, (Function2)ComposableLambdaKt.rememberComposableLambda(1100135060, true, new AiSelectLanguageComposable((AiSelectLanguageFragment)this.fragment), composer2, 54), composer2, 3072, 7);
                }
                return Unit.INSTANCE;
            }
            // The app-style mode (default) waits in src/pending/java/app/ai/FragmentComposeContentRest.java
            // (lines kept) until AppStyleFragment compiles.
            default:
                return Unit.INSTANCE;
        }
    }
}
