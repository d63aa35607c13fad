/*
 * Compose body for the AI language picker: it builds or reuses one callback around the fragment
 * and passes it, with the same composer, to BOpCodeEvaluator.render.
 */
package app.ai;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.rl.transcribe.ui.ai.AiSelectLanguageFragment;

import app.ui.actions.SwitchFunction1;

public final class AiSelectLanguageComposable implements Function2 {
    public final AiSelectLanguageFragment fragment;
    
    public AiSelectLanguageComposable(final AiSelectLanguageFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object obj, final Object o) {
        final Composer composer = (Composer)obj;
        // As in the other screen bodies, low mask bits of 2 plus a skipping composer means nothing
        // is recomposed.
        if ((((Number)o).intValue() & 0x3) != 0x2 || !((Composer)composer).getSkipping()) {
            final Composer composerImpl = (Composer)composer;
            composerImpl.startReplaceGroup(2063826578);
            final AiSelectLanguageFragment fragment = this.fragment;
            final boolean fragmentChanged = composerImpl.changedInstance(fragment);
            Object rememberedValue = composerImpl.rememberedValue();
            // The callback is replaced only on first composition or when a different fragment
            // instance is passed; otherwise the stored SwitchFunction1 is reused.
            if (fragmentChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SwitchFunction1(6, fragment);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final Function1 onLanguageSelected = (Function1)rememberedValue;
            composerImpl.endReplaceGroup();
            BOpCodeEvaluator.render(onLanguageSelected, composerImpl, 0);
        }
        else {
            ((Composer)composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
