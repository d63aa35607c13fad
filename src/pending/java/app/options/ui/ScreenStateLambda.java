/*
 * Captures the full argument set for ScreenContentKt.ScreenContent and renders that screen when
 * invoked. The set is the UI state, two availability booleans, a timestamp, text scale settings,
 * four callbacks and a banner switch. The two ints are handled differently: flags has its lowest
 * bit set and goes through U.d_2.Z, while extraFlags is passed unchanged as the final argument.
 */
package app.options.ui;

import app.screen.ScreenContentKt;
import app.state.ScreenUiState;

public final class ScreenStateLambda implements h9.n_2 {
    public final ScreenUiState uiState;
    public final boolean hasPrimary;
    public final boolean hasSecondary;
    /**
     * A boxed Long, so it can be null; it reaches ScreenContent as is.
     */
    public final Long timestamp;
    public final TextScaleSettings config;
    public final h9.a_2 onPrimary;
    public final h9.a_2 onSecondary;
    public final h9.k_2 onChange;
    public final h9.a_2 onDismiss;
    public final boolean showBanner;
    public final int flags;
    public final int extraFlags;

    public ScreenStateLambda(ScreenUiState uiState, boolean hasPrimary, boolean hasSecondary, Long timestamp, TextScaleSettings config, h9.a_2 onPrimary, h9.a_2 onSecondary, h9.k_2 onChange, h9.a_2 onDismiss, boolean showBanner, int flags, int extraFlags) {
        this.uiState = uiState;
        this.hasPrimary = hasPrimary;
        this.hasSecondary = hasSecondary;
        this.timestamp = timestamp;
        this.config = config;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.showBanner = showBanner;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        U.m_2 composer = (U.m_2) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = U.d_2.Z(this.flags | 1);
        boolean showBanner = this.showBanner;
        int i = this.extraFlags;
        // Argument order must match ScreenContent exactly. onPrimary, onSecondary and onDismiss
        // share the type h9.a_2, so swapping them would still compile but wire the wrong action.
        ScreenContentKt.ScreenContent(this.uiState, this.hasPrimary, this.hasSecondary, this.timestamp, this.config, this.onPrimary, this.onSecondary, this.onChange, this.onDismiss, showBanner, composer, updatedFlags, i);
        return U8.B_2.a;
    }
}
