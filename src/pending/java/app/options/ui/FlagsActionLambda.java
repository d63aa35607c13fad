/*
 * Captures four booleans, a click callback and two ints, then renders
 * AppUtils.TranscriptionOptionsSection with them when invoked with two arguments. The second
 * argument only has to be a Number.
 */
package app.options.ui;

import app.transcribe.util.AppUtils;

public final class FlagsActionLambda implements h9.n_2 {
    public final boolean checked;
    public final boolean selected;
    public final boolean expanded;
    public final boolean visible;
    public final h9.a_2 onClick;
    public final int flags;
    public final int extraFlags;

    public FlagsActionLambda(boolean checked, boolean selected, boolean expanded, boolean visible, h9.a_2 onClick, int flags, int extraFlags) {
        this.checked = checked;
        this.selected = selected;
        this.expanded = expanded;
        this.visible = visible;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        U.m_2 composer = (U.m_2) composerArg;
        ((Number) changedArg).intValue();
        // Only flags gets its lowest bit set before U.d_2.Z. For example, flags 4 becomes 5 there.
        // extraFlags is passed as is in the last position.
        int updatedFlags = U.d_2.Z(this.flags | 1);
        int i = this.extraFlags;
        AppUtils.TranscriptionOptionsSection(this.checked, this.selected, this.expanded, this.visible, this.onClick, composer, updatedFlags, i);
        return U8.B_2.a;
    }
}
