/*
 * Captures a target and three arguments, and on a two-argument invoke forwards them to one of four
 * screen-section renderers chosen by mode. Mode 0 calls IconTextSection, 1 calls
 * NotificationPermissionScreen, 2 calls ContentSection, and any other value calls
 * renderMultipleChoiceItem. The fields are untyped, so the caller must build each instance with
 * values whose runtime types match the casts of its mode.
 */
package app.options.ui;

import app.comment.MultipleChoiceItemKt;
import app.locale.ProtoLocaleUtils;
import app.onboarding.SetupNotificationViewState;
import app.onboarding.UiHelpers;
import com.rl.transcribe.data.model.FeedbackItem;

import java.util.List;

public final class DispatchLambda implements h9.n_2 {
    public final int mode;
    /**
     * Cast to t0.f_2 in modes 0 and 2, to h9.a_2 in mode 1 and to FeedbackItem.MultipleChoiceItem
     * otherwise. A mismatch throws ClassCastException at invoke time, not at construction.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public DispatchLambda(Object target, Object arg1, Object arg2, Object arg3, int flags, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                U.m_2 composer = (U.m_2) composerArg;
                ((Number) changedArg).intValue();
                // Each mode passes its own fixed int through U.d_2.Z: 3505 here, 1 in mode 1, 433
                // in mode 2 and 1 in the default.
                ProtoLocaleUtils.IconTextSection((t0.f_2) this.target, (String) this.arg1, (String) this.arg2, (c0.a_2) this.arg3, composer, U.d_2.Z(3505));
                return U8.B_2.a;
            case 1:
                U.m_2 composer2 = (U.m_2) composerArg;
                ((Number) changedArg).intValue();
                UiHelpers.NotificationPermissionScreen((h9.a_2) this.target, (SetupNotificationViewState) this.arg1, (h9.k_2) this.arg2, (h9.a_2) this.arg3, composer2, U.d_2.Z(1));
                return U8.B_2.a;
            case 2:
                U.m_2 composer3 = (U.m_2) composerArg;
                ((Number) changedArg).intValue();
                // arg3 must be a List here, while mode 0 expects a c0.a_2 in the same slot.
                UiHelpers.ContentSection((t0.f_2) this.target, (String) this.arg1, (String) this.arg2, (List) this.arg3, composer3, U.d_2.Z(433));
                return U8.B_2.a;
            default:
                U.m_2 composer4 = (U.m_2) composerArg;
                ((Number) changedArg).intValue();
                MultipleChoiceItemKt.renderMultipleChoiceItem((FeedbackItem.MultipleChoiceItem) this.target, (h9.k_2) this.arg1, (h9.k_2) this.arg2, (h9.k_2) this.arg3, composer4, U.d_2.Z(1));
                return U8.B_2.a;
        }
    }
}
