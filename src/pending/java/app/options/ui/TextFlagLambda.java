/*
 * Stores the inputs for one of two renderers and picks between them by mode, which is fixed by the
 * constructor that ran. The first constructor leads to UiHelpers.PermissionGate, the second to
 * AppUtils.SecondaryButton. text and value are untyped fields whose runtime types differ per mode,
 * and invoke casts them to match.
 */
package app.options.ui;

import app.ui.util.AppUtils;
import app.ui.util2.UiHelpers;

public final class TextFlagLambda implements h9.n_2 {
    public final int mode;
    public final boolean enabled;
    public final h9.a_2 onClick;
    public final int flags;
    /**
     * Holds an h9.a_2 in mode 0 and a String in mode 1.
     */
    public final Object text;
    /**
     * Holds an h9.k_2 in mode 0 and a g0.s_2 in mode 1.
     */
    public final Object value;

    public TextFlagLambda(boolean enabled, h9.a_2 onClick, h9.k_2 value, h9.a_2 text, int flags) {
        this.mode = 0;
        this.enabled = enabled;
        this.onClick = onClick;
        this.value = value;
        this.text = text;
        this.flags = flags;
    }

    /**
     * Parameter order differs from the first constructor, with flags first and enabled last, so
     * callers must follow this order.
     */
    public TextFlagLambda(int flags, g0.s_2 value, h9.a_2 onClick, String text, boolean enabled) {
        this.mode = 1;
        this.text = text;
        this.value = value;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                U.m_2 composer = (U.m_2) composerArg;
                ((Number) changedArg).intValue();
                UiHelpers.PermissionGate(this.enabled, this.onClick, (h9.k_2) this.value, (h9.a_2) this.text, composer, U.d_2.Z(this.flags | 1));
                return U8.B_2.a;
            default:
                U.m_2 composer2 = (U.m_2) composerArg;
                ((Number) changedArg).intValue();
                // Both modes set the lowest bit of flags before U.d_2.Z; for example, flags 2
                // becomes 3.
                AppUtils.SecondaryButton((String) this.text, (g0.s_2) this.value, this.enabled, this.onClick, composer2, U.d_2.Z(this.flags | 1));
                return U8.B_2.a;
        }
    }
}
