package app.options.ui

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

/** ThemeSelector's window update: the status bar takes the palette's primary colour. */
class WindowColorUpdater(
    private val view: View,
    private val palette: ColorScheme,
    private val darkTheme: Boolean
) : () -> Unit {
    override fun invoke() {
        var context = view.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        val window = (context as? Activity)?.window ?: return
        window.statusBarColor = palette.primary.toArgb()
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
    }
}
