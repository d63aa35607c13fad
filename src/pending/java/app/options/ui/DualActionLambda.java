/*
 * Stores two values and, when invoked, passes them to one of six renderers picked by mode: an
 * input dialog, onboarding step content, an AI tool item, a section header, a comment item or, for
 * any other mode, an onboarding button row. The two constructors fill the same fields and differ
 * only in argument order.
 */
package app.options.ui;

import app.ai.AnalysisComposablesKt;
import app.comment.CommentItemKt;
import app.dialogs.ReflectionUtil;
import app.onboarding.OnboardingButtons;
import app.transcribe.util.AppUtils;

import com.rl.transcribe.data.model.Ai;
import com.rl.transcribe.data.model.FeedbackItem;

public final class DualActionLambda implements h9.n_2 {
    public final int mode;
    public final Object first;
    public final Object second;

    public DualActionLambda(int flags, int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes second before first, so callers must pass values in this order to get the same object
     * as from the other constructor.
     */
    public DualActionLambda(Object second, Object first, int flags, int mode, boolean alternate) {
        this.mode = mode;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        U.m_2 composer = (U.m_2) composerArg;
        ((Number) changedArg).intValue();
        // The order handed to each renderer varies. Modes 0, 2 and 3 pass first then second, while
        // modes 1, 4 and the default pass second first, so swapping the fields would break the
        // casts.
        switch (i) {
            case 0:
                ReflectionUtil.InputDialog((h9.k_2) this.first, (h9.a_2) this.second, composer, U.d_2.Z(1));
                return U8.B_2.a;
            case 1:
                AppUtils.OnboardingStepsContent((h9.a_2) this.second, (OnboardingState) this.first, composer, U.d_2.Z(1));
                return U8.B_2.a;
            case 2:
                AnalysisComposablesKt.renderAiToolItem((Ai) this.first, (h9.a_2) this.second, composer, U.d_2.Z(1));
                return U8.B_2.a;
            case 3:
                // Both fields must be Strings in this mode, and 55 goes through U.d_2.Z instead of
                // the 1 used by every other mode.
                AnalysisComposablesKt.renderSectionHeader((String) this.first, (String) this.second, composer, U.d_2.Z(55));
                return U8.B_2.a;
            case 4:
                CommentItemKt.renderCommentItem((FeedbackItem.CommentItem) this.second, (h9.k_2) this.first, composer, U.d_2.Z(1));
                return U8.B_2.a;
            default:
                OnboardingButtons.OnboardingButtonRow((h9.a_2) this.second, (h9.a_2) this.first, composer, U.d_2.Z(1));
                return U8.B_2.a;
        }
    }
}
