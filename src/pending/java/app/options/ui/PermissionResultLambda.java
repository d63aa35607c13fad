/*
 * Turns a boolean result into a follow-up step. On false it reports FALSE to onResult. On true it
 * calls launcher.a() on API level 33 and above, and reports TRUE directly on older versions. Both
 * mode branches run identical code.
 */
package app.options.ui;

import android.os.Build;

public final class PermissionResultLambda implements h9.k_2 {
    public final int mode;
    public final q4.b_2 launcher;
    public final h9.k_2 onResult;

    public PermissionResultLambda(q4.b_2 launcher, h9.k_2 onResult, int mode) {
        this.mode = mode;
        this.launcher = launcher;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object granted) {
        switch (this.mode) {
            case 0:
                // The argument must be a Boolean: any other type throws ClassCastException, and
                // null throws NullPointerException on unboxing.
                if (((Boolean) granted).booleanValue()) {
                    // For example, with SDK_INT 31 and a true result, onResult receives TRUE and
                    // launcher is not touched. With SDK_INT 33, onResult is not called here at
                    // all.
                    if (Build.VERSION.SDK_INT >= 33) {
                        this.launcher.a();
                    } else {
                        this.onResult.invoke(Boolean.TRUE);
                    }
                } else {
                    this.onResult.invoke(Boolean.FALSE);
                }
                return U8.B_2.a;
            default:
                if (((Boolean) granted).booleanValue()) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        this.launcher.a();
                    } else {
                        this.onResult.invoke(Boolean.TRUE);
                    }
                } else {
                    this.onResult.invoke(Boolean.FALSE);
                }
                return U8.B_2.a;
        }
    }
}
