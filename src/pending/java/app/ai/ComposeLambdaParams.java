/*
 * Two-argument function that replays one stored call, chosen by mode: 0 draws an option card
 * through renderOptionCard, and any other mode calls ConfirmDialog.Show. The same title, text and
 * click callback feed either call, while the three untyped fields are cast per mode.
 */
package app.ai;

import app.ui.util.ConfirmDialog;

import java.util.List;

public final class ComposeLambdaParams implements h9.n_2 {
    public final int mode;
    public final String title;
    public final String text;
    /**
     * For mode 0, primary, secondary and tertiary must be a t0.f_2, a List and a g0.s_2; otherwise
     * the first two must be Strings and tertiary an h9.a_2, or invoke throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public final h9.a_2 onClick;
    public final Object tertiary;
    
    public ComposeLambdaParams(final String title, final String text, final Object primary, final Object secondary, final h9.a_2 onClick, final Object tertiary, final int changed, final int mode) {
        this.mode = mode;
        this.title = title;
        this.text = text;
        this.primary = primary;
        this.secondary = secondary;
        this.onClick = onClick;
        this.tertiary = tertiary;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            case 0: {
                final U.m_2 composer = (U.m_2)o;
                final int flags = U.d_2.Z(55);
                AnalysisComposablesKt.renderOptionCard(this.title, this.text, (t0.f_2)this.primary, (List)this.secondary, this.onClick, (g0.s_2)this.tertiary, composer, flags);
                return U8.B_2.a;
            }
            default: {
                final U.m_2 composer = (U.m_2)o;
                final int flags = U.d_2.Z(3511);
                ConfirmDialog.Show(this.title, this.text, (String)this.primary, (String)this.secondary, this.onClick, (h9.a_2)this.tertiary, composer, flags);
                return U8.B_2.a;
            }
        }
    }
}
