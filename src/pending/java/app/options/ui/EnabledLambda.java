/*
 * Captures one boolean and, when invoked with two arguments, renders ToggleIndicator with it and
 * the fixed value 7 passed through U.d_2.Z.
 */
package app.options.ui;

import app.wrappers.ToggleIndicator;

public final class EnabledLambda implements h9.n_2 {
    public final boolean enabled;

    public EnabledLambda(int flags, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        U.m_2 composer = (U.m_2) composerArg;
        ((Number) changedArg).intValue();
        ToggleIndicator.ToggleIndicator(this.enabled, composer, U.d_2.Z(7));
        return U8.B_2.a;
    }
}
