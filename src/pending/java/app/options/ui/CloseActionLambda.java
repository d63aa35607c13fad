/*
 * Draws a close icon labelled "Close" through i0_2.b in one of two shared variants. The plain
 * variant (kind 0) passes a null modifier and color q of the R.L_2 returned for N.a. The padded
 * variant (kind 1) passes c_2.k(g0.p_2.a, 24) and color s. Both check the second argument first
 * and may return without drawing.
 */
package app.options.ui;

import R.L_2;
import R.N;
import R.i0_2;

import app.common.BackgroundExecutor;

public final class CloseActionLambda implements h9.n_2 {
    /**
     * Shared instances. In invoke, any kind other than 0 behaves like padded.
     */
    public static final CloseActionLambda plain = new CloseActionLambda(0);
    public static final CloseActionLambda padded = new CloseActionLambda(1);
    public final int kind;

    public CloseActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        U.m_2 composer = (U.m_2) composerArg;
        switch (this.kind) {
            case 0:
                // Skip recomposition when nothing changed and the composer allows it.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    U.q_2 composerImpl = (U.q_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return U8.B_2.a;
                    }
                }
                // Passes the trailing ints 48 and 4, where the padded branch passes 432 and 0.
                i0_2.b(BackgroundExecutor.closeIcon(), "Close", null, ((L_2) ((U.q_2) composer).k(N.a)).q, composer, 48, 4);
                return U8.B_2.a;
            default:
                // Same early return as kind 0. A second argument of 6 gives 6 & 3 = 2, so B() is
                // consulted; a value of 1 gives 1, and the icon is always drawn.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    U.q_2 composerImpl2 = (U.q_2) composer;
                    if (composerImpl2.B()) {
                        composerImpl2.P();
                        return U8.B_2.a;
                    }
                }
                i0_2.b(BackgroundExecutor.closeIcon(), "Close", androidx.compose.foundation.layout.c_2.k(g0.p_2.a, 24), ((L_2) ((U.q_2) composer).k(N.a)).s, composer, 432, 0);
                return U8.B_2.a;
        }
    }
}
