/*
 * Renders TranscribeUiUtilsKt.HelpButton with the stored action when invoked. labelRes, with its
 * lowest bit set, goes through U.d_2.Z into the third position, and count is passed last.
 */
package app.options.ui;

import app.transcribe.ui2.TranscribeUiUtilsKt;

public final class SectionActionLambda implements h9.n_2 {
    public final h9.a_2 onAction;
    public final int labelRes;
    public final int count;

    public SectionActionLambda(int labelRes, int count, h9.a_2 onAction) {
        this.onAction = onAction;
        this.labelRes = labelRes;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        U.m_2 composer = (U.m_2) composerArg;
        ((Number) changedArg).intValue();
        TranscribeUiUtilsKt.HelpButton(this.onAction, composer, U.d_2.Z(this.labelRes | 1), this.count);
        return U8.B_2.a;
    }
}
