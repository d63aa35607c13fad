package com.rl.transcribe.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.theme.ThemeSelector

/**
 * The app theme for Kotlin screens: app.theme.ThemeSelector.ThemedSurface (Java) with its
 * defaults, so the palette is the selected app style (SettingsRepository.selectedStyle, Classic
 * when unset) and the typography is TextStyles.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    ThemeSelector.ThemedSurface(false, null, false, content as Function2<Composer, Int, Unit>, currentComposer, 0, 7)
}
