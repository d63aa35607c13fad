/*
 * Holds a parameter map and, when the drawable callback is a View, that view's application
 * context, which is null for any other callback. cacheKey is always null, and
 * TextUtils.isEmpty(null) is true, so the throw is never reached.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class DrawableCallbackHolder {
    public static final Object sLock = new Object();
    public final String cacheKey;
    public final Map parameters;
    public final Context appContext;
    
    public DrawableCallbackHolder(final Drawable.Callback callback, final Map parameters) {
        super();
        if (!TextUtils.isEmpty((CharSequence)null)) {
            throw null;
        }
        this.cacheKey = null;
        this.parameters = parameters;
        // The application context is stored, not the view's own context.
        if (callback instanceof View) {
            this.appContext = ((View)callback).getContext().getApplicationContext();
        }
        else {
            this.appContext = null;
        }
    }
}
