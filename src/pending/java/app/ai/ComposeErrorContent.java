/*
 * Two-argument function that forwards a stored value and callback to one of two composables,
 * chosen by kind: 0 treats the value as text for AppUtils.AnalysisResult, and any other kind
 * treats it as an Exception for SharedElementSpec.ErrorContent.
 */
package app.ai;

import app.ui.util.AppUtils;
import app.ui.util.SharedElementSpec;

import java.io.Serializable;

public final class ComposeErrorContent implements h9.n_2 {
    public final int kind;
    /**
     * Its runtime type must fit kind, a String for 0 and an Exception otherwise, or the cast in
     * invoke throws.
     */
    public final Serializable mode;
    public final h9.a_2 callback;
    public final int changedFlags;
    
    public ComposeErrorContent(final Serializable mode, final h9.a_2 callback, final int changedFlags, final int kind) {
        this.kind = kind;
        this.mode = mode;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(final Object obj, final Object o) {
        final int kind = this.kind;
        final U.m_2 composer = (U.m_2)obj;
        switch (kind) {
            default: {
                // The low bit of the stored flags is set before they are passed on.
                final int flags = U.d_2.Z(this.changedFlags | 0x1);
                SharedElementSpec.ErrorContent((Exception)this.mode, this.callback, composer, flags);
                return U8.B_2.a;
            }
            case 0: {
                final int flags = U.d_2.Z(this.changedFlags | 0x1);
                final String text = (String)this.mode;
                AppUtils.AnalysisResult(this.callback, text, composer, flags);
                return U8.B_2.a;
            }
        }
    }
}
