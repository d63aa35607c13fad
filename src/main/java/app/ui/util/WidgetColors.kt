/*
 * Resolves widget colours from the device default theme, each call wrapping this context in a new
 * Theme_DeviceDefault ContextThemeWrapper and returning the attribute's resolved data:
 * getAccentColor gives colorAccent in night mode and colorPrimary otherwise, and getErrorColor
 * gives colorError.
 */
package app.ui.util

// Moved from app/ui/util/AppUtils.kt (still pending): the widget's colours.

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.ContextThemeWrapper

fun Context.getAccentColor(): Int {
    val outValue = TypedValue()
    val themeWrapper = ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault)
    themeWrapper.theme.resolveAttribute(android.R.attr.colorAccent, outValue, true)
    var color = outValue.data
    // Any uiMode night value other than UI_MODE_NIGHT_YES, undefined included, switches to the
    // primary colour.
    if (themeWrapper.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES) {
        val primaryValue = TypedValue()
        ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault).theme
            .resolveAttribute(android.R.attr.colorPrimary, primaryValue, true)
        color = primaryValue.data
    }
    return color
}

inline fun Context.getErrorColor(): Int {
    val outValue = TypedValue()
    ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault)
        .theme
        .resolveAttribute(android.R.attr.colorError, outValue, true)
    return outValue.data
}
