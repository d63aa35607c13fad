/*
 * Captures a list of items, a current value, select and dismiss callbacks and a modifier. When
 * invoked, it forwards them to ProtoLocaleUtils.OptionSelector with the fixed value 3073 through
 * U.d_2.Z.
 */
package app.options.ui;

import app.locale.ProtoLocaleUtils;

import java.util.List;

public final class ListSelectLambda implements h9.n_2 {
    public final List items;
    /**
     * Typed as Object, so it can hold any value; OptionSelector receives it unchanged.
     */
    public final Object value;
    public final h9.k_2 onSelect;
    public final h9.k_2 onDismiss;
    public final g0.s_2 modifier;

    public ListSelectLambda(List items, Object value, h9.k_2 onSelect, h9.k_2 onDismiss, g0.s_2 modifier, int flags) {
        this.items = items;
        this.value = value;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        U.m_2 composer = (U.m_2) composerArg;
        ((Number) changedArg).intValue();
        ProtoLocaleUtils.OptionSelector(this.items, this.value, this.onSelect, this.onDismiss, this.modifier, composer, U.d_2.Z(3073));
        return U8.B_2.a;
    }
}
