/*
 * Renders a clickable title using the text style read through k2.a. Its font size and line height
 * are multiplied by config.scale, and the line height is then raised to 1.2 times that scaled
 * value. The click action is a SwitchRunnable built from scope and state, kept by the composer and
 * rebuilt only when either input changes. The text color is q of the R.L_2 returned for N.a.
 */
package app.options.ui;

import O0.L_2;

import R.N;
import R.U1_2;
import R.g2_2;
import R.j2_2;
import R.k2;

import U.S0_2;

import app.ui.actions.SwitchRunnable;

public final class TitledContentLambda implements h9.n_2 {
    public final TextScaleSettings config;
    public final za.u_2 scope;
    public final g2_2 state;
    public final String title;

    public TitledContentLambda(TextScaleSettings config, za.u_2 scope, g2_2 state, String title) {
        this.config = config;
        this.scope = scope;
        this.state = state;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        U.m_2 composer = (U.m_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            U.q_2 composerImpl = (U.q_2) composer;
            if (composerImpl.B()) {
                composerImpl.P();
                return U8.B_2.a;
            }
        }
        S0_2 composeLocalKey = k2.a;
        U.q_2 composerImpl2 = (U.q_2) composer;
        L_2 resolvedTextStyle = ((j2_2) composerImpl2.k(composeLocalKey)).f;
        // Scale the font size and line height by the configured factor, keeping their units.
        long fontSize = ((j2_2) composerImpl2.k(composeLocalKey)).f.a.b;
        float scale = this.config.scale;
        O4.a_2.n(fontSize);
        // For example, a font size of 16 with scale 1.5 becomes 24, in the same unit.
        long scaledFontSize = O4.a_2.Q(c1.m_2.c(fontSize) * scale, fontSize & 1095216660480L);
        long lineHeight = ((j2_2) composerImpl2.k(composeLocalKey)).f.b.c;
        O4.a_2.n(lineHeight);
        long scaledLineHeight = O4.a_2.Q(c1.m_2.c(lineHeight) * this.config.scale, lineHeight & 1095216660480L);
        O4.a_2.n(scaledLineHeight);
        // The final line height is 1.2 times the already scaled one. A base of 20 with scale 1.5
        // becomes 30, then 36.
        L_2 style = L_2.b(resolvedTextStyle, 0L, scaledFontSize, null, null, 0L, O4.a_2.Q((float) (c1.m_2.c(scaledLineHeight) * 1.2d), scaledLineHeight & 1095216660480L), null, null, 16646141);
        long textColor = ((R.L_2) composerImpl2.k(N.a)).q;
        g0.s_2 modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c(g0.p_2.a, 1.0f), 0.0f, 8, 1);
        composerImpl2.V(1255197374);
        // Reuse the remembered click action unless the scope or state changed.
        boolean changed = composerImpl2.h(this.scope) | composerImpl2.h(this.state);
        Object onClick = composerImpl2.K();
        // The two h calls are joined with | rather than ||, so both always run. On a first pass,
        // where K() yields U.l_2.a, a new SwitchRunnable is built and stored through f0.
        if (changed || onClick == U.l_2.a) {
            onClick = new SwitchRunnable(this.scope, 4, this.state);
            composerImpl2.f0(onClick);
        }
        composerImpl2.p(false);
        // The kept action is cast to h9.a_2 here, so whatever K() returned must be of that type.
        U1_2.b(this.title, androidx.compose.foundation.a_2.e(7, modifier, (h9.a_2) onClick, null, false), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composerImpl2, 0, 0, 65528);
        return U8.B_2.a;
    }
}
