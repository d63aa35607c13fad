/*
 * Holds a g0.p_2 value and a click callback and passes both to one of two renderers by mode:
 * IconCacheHolder.IconAction for mode 0, and O4.a_2.h for any other mode.
 */
package app.options.ui;

import app.icons.IconCacheHolder;

public final class PairActionLambda implements h9.n_2 {
    public final int mode;
    public final g0.p_2 colors;
    public final h9.a_2 onClick;

    public PairActionLambda(g0.p_2 colors, h9.a_2 onClick, int flags, int mode) {
        this.mode = mode;
        this.colors = colors;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        U.m_2 composer = (U.m_2) composerArg;
        ((Number) changedArg).intValue();
        switch (i) {
            case 0:
                // Mode 0 passes 49 through U.d_2.Z, while the other branch passes 1.
                IconCacheHolder.IconAction(this.colors, this.onClick, composer, U.d_2.Z(49));
                return U8.B_2.a;
            default:
                O4.a_2.h(this.colors, this.onClick, composer, U.d_2.Z(1));
                return U8.B_2.a;
        }
    }
}
