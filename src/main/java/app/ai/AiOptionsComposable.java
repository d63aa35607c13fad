/*
 * Compose body for the AI options screen, run as a function of a Composer and a changed-flags
 * mask. In the plain mode it reads the view model's state flow as Compose state, builds or reuses
 * a retry callback tied to the view model and an option-click callback tied to the fragment, and
 * passes all three to renderAnalysisContent. The wrapping mode builds a new plain-mode instance on
 * each run, passes it through rememberComposableLambda and places it inside
 * ThemeSelector.ThemedSurface.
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

import com.rl.transcribe.ui.ai.AiOptionsFragment;
import com.rl.transcribe.ui.ai.AiOptionsViewModel;

import app.theme.ThemeSelector;
import app.ui.actions.SwitchFunction1;
import app.ui.actions.ViewModelActionReference;

public final class AiOptionsComposable implements Function2 {
    /**
     * Final and set only by the constructor, so a given instance always takes the same branch of
     * invoke.
     */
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
                final Composer composer = (Composer)obj;
                // The body runs unless the low two mask bits equal 2 while the composer reports it
                // may skip; for example, mask 2 with skipping true jumps to the group end, while
                // mask 0, 1 or 3 always recomposes.
                if ((((Number)o).intValue() & 0x3) != 0x2 || !((Composer)composer).getSkipping()) {
                    final AiOptionsFragment fragment = this.fragment;
                    // Returns the current value of the view model's state flow, cast to
                    // AiOptionsState.
                    final AiOptionsState aiOptionsState = (AiOptionsState)SnapshotStateKt.collectAsState(((AiOptionsViewModel)fragment.getViewModel()).getViewState(), null, composer, 0, 1).getValue();
                    final AiOptionsViewModel viewModel = (AiOptionsViewModel)fragment.getViewModel();
                    final Composer composerImpl = (Composer)composer;
                    // Each startReplaceGroup with a fixed integer is matched by an endReplaceGroup once its cached
                    // value has been read.
                    composerImpl.startReplaceGroup(1229069820);
                    final boolean viewModelChanged = composerImpl.changedInstance(viewModel);
                    Object rememberedValue = composerImpl.rememberedValue();
                    final Object empty = Composer.Companion.getEmpty();
                    // A new reference is made only on first composition, when the slot holds the
                    // Empty marker, or when a different view model instance arrives; otherwise the
                    // stored one is reused and keeps its identity across recompositions.
                    if (viewModelChanged || rememberedValue == empty) {
                        final ViewModelActionReference retryReference = new ViewModelActionReference(0, viewModel, AiOptionsViewModel.class, "onRetryClicked", "onRetryClicked()V", 0, 20);
                        composerImpl.updateRememberedValue(retryReference);
                        rememberedValue = retryReference;
                    }
                    final FunctionReferenceImpl onRetry = (FunctionReferenceImpl)rememberedValue;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(1229039737);
                    final boolean fragmentChanged = composerImpl.changedInstance(fragment);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    // Same rule keyed on the fragment: only a different fragment instance replaces
                    // the stored option-click callback.
                    if (fragmentChanged || rememberedValue2 == empty) {
                        rememberedValue2 = new SwitchFunction1(5, fragment);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    final Function1 onOptionClick = (Function1)rememberedValue2;
                    composerImpl.endReplaceGroup();
                    // With the same view model and fragment, both callbacks are the very objects
                    // passed on the previous run.
                    AnalysisComposablesKt.renderAnalysisContent(onOptionClick, aiOptionsState, (Function0)onRetry, composerImpl, 0);
                }
                else {
                    ((Composer)composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)obj;
                if ((((Number)o).intValue() & 0x3) != 0x2 || !((Composer)composer).getSkipping()) {
                    // The first constant passed to rememberComposableLambda keys the remembered
                    // slot that holds the plain-mode body.
                    ThemeSelector.ThemedSurface(false, null, false, (Function2)ComposableLambdaKt.rememberComposableLambda(-1999815504, true, new AiOptionsComposable(this.fragment, 0), composer, 54), composer, 3072, 7);
                }
                else {
                    ((Composer)composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
