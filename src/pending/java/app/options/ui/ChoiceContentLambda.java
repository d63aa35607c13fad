/*
 * Holds the arguments for one of two row renderers and replays them when invoked with two
 * arguments. Mode 0, set by the first constructor, calls BackgroundExecutor.SwitchRow with an
 * h9.k_2 content. Mode 1, set by the second constructor, calls OptionControls.OptionToggle with an
 * h9.a_2 content.
 */
package app.options.ui;

import app.common.BackgroundExecutor;
import app.controls.OptionControls;

public final class ChoiceContentLambda implements h9.n_2 {
    public final int mode;
    public final boolean enabled;
    public final int labelRes;
    public final int flags;
    /**
     * Typed as Object so both constructors can share it. Each constructor pairs the mode with its
     * matching type, and invoke casts it back according to that mode.
     */
    public final Object content;

    public ChoiceContentLambda(boolean enabled, h9.k_2 content, int labelRes, int flags) {
        this.mode = 0;
        this.enabled = enabled;
        this.content = content;
        this.labelRes = labelRes;
        this.flags = flags;
    }

    public ChoiceContentLambda(boolean enabled, int labelRes, h9.a_2 content, int flags) {
        this.mode = 1;
        this.enabled = enabled;
        this.labelRes = labelRes;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        U.m_2 composer = (U.m_2) composerArg;
        ((Number) changedArg).intValue();
        switch (i) {
            case 0:
                // In mode 0, labelRes (not flags) is OR-ed with 1 before going through U.d_2.Z,
                // and flags goes last. Mode 1 does the reverse.
                BackgroundExecutor.SwitchRow(this.enabled, (h9.k_2) this.content, composer, U.d_2.Z(this.labelRes | 1), this.flags);
                return U8.B_2.a;
            default:
                OptionControls.OptionToggle(this.enabled, this.labelRes, (h9.a_2) this.content, composer, U.d_2.Z(this.flags | 1));
                return U8.B_2.a;
        }
    }
}
