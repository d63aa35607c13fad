/*
 * Compose body for the AI outcome screen. It reads the view model's state flow as Compose state,
 * then builds or reuses three callbacks, each in its own replace group: a primary and a secondary
 * action built around the fragment with different mode numbers, and a retry reference to the view
 * model's onRetryClicked. The state and the three callbacks go to AppUtils.AnalysisContent.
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

import app.ui.actions.ViewModelActionReference;
import app.ui.util.AppUtils;

import com.rl.transcribe.ui.ai.AiOutcomeFragment;
import com.rl.transcribe.ui.ai.AiOutcomeViewModel;

public final class AiOutcomeComposable implements Function2 {
    public final AiOutcomeFragment fragment;
    
    public AiOutcomeComposable(final AiOutcomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(final Object obj, final Object o) {
        final Composer composer = (Composer)obj;
        // Skips only when the low two mask bits are 2 and the composer allows skipping; e.g. mask
        // 2 while skipping goes straight to skipToGroupEnd.
        if ((((Number)o).intValue() & 0x3) != 0x2 || !((Composer)composer).getSkipping()) {
            final AiOutcomeFragment fragment = this.fragment;
            final AiOutcomeState aiOutcomeState = (AiOutcomeState)SnapshotStateKt.collectAsState(((AiOutcomeViewModel)fragment.getViewModel()).getViewState(), null, composer, 0, 1).getValue();
            final Composer composerImpl = (Composer)composer;
            composerImpl.startReplaceGroup(167215689);
            final boolean fragmentChanged = composerImpl.changedInstance(fragment);
            Object rememberedValue = composerImpl.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // Rebuilt only on first composition or when the fragment instance changes, so later
            // runs pass the same callback object.
            if (fragmentChanged || rememberedValue == empty) {
                rememberedValue = new AiOutcomeActions(fragment, 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final Function0 primaryAction = (Function0)rememberedValue;
            composerImpl.endReplaceGroup();
            final AiOutcomeViewModel viewModel = (AiOutcomeViewModel)fragment.getViewModel();
            composerImpl.startReplaceGroup(167219880);
            final boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (viewModelChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ViewModelActionReference(0, viewModel, AiOutcomeViewModel.class, "onRetryClicked", "onRetryClicked()V", 0, 21);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            final FunctionReferenceImpl retryReference = (FunctionReferenceImpl)rememberedValue2;
            composerImpl.endReplaceGroup();
            final Function0 onRetry = (Function0)retryReference;
            // Keyed on the fragment like the first group, but in its own group with its own key,
            // so its slot stays separate from the primary action's.
            composerImpl.startReplaceGroup(167223002);
            final boolean fragmentChanged2 = composerImpl.changedInstance(fragment);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (fragmentChanged2 || rememberedValue3 == empty) {
                rememberedValue3 = new AiOutcomeActions(fragment, 1);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            final Function0 secondaryAction = (Function0)rememberedValue3;
            composerImpl.endReplaceGroup();
            // Argument order matters: primary action, retry, then secondary action.
            AppUtils.AnalysisContent(aiOutcomeState, primaryAction, onRetry, secondaryAction, composerImpl, 0, 0);
        }
        else {
            ((Composer)composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
