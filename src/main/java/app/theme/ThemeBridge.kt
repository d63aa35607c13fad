@file:JvmName("ThemeBridge")

package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The theme files are Java; the library calls below take value classes (Color, TextUnit,
// FontStyle), so their JVM names are mangled and Java can't name them. These carry the calls.

/** The style palettes of ThemeSelector: the six colours each style sets, by their roles. */
fun styleScheme(
    dark: Boolean,
    primary: Long,
    secondary: Long,
    background: Long,
    onBackground: Long,
    surfaceVariant: Long,
    outlineVariant: Long
): ColorScheme =
    if (dark) {
        darkColorScheme(
            primary = Color(primary.toULong()),
            secondary = Color(secondary.toULong()),
            background = Color(background.toULong()),
            onBackground = Color(onBackground.toULong()),
            surfaceVariant = Color(surfaceVariant.toULong()),
            outlineVariant = Color(outlineVariant.toULong())
        )
    } else {
        lightColorScheme(
            primary = Color(primary.toULong()),
            secondary = Color(secondary.toULong()),
            background = Color(background.toULong()),
            onBackground = Color(onBackground.toULong()),
            surfaceVariant = Color(surfaceVariant.toULong()),
            outlineVariant = Color(outlineVariant.toULong())
        )
    }

/** ThemeButton.LightTheme's palette. */
fun buttonScheme(
    primary: Long,
    onPrimary: Long,
    secondary: Long,
    background: Long,
    onBackground: Long,
    surface: Long,
    onSurface: Long
): ColorScheme =
    lightColorScheme(
        primary = Color(primary.toULong()),
        onPrimary = Color(onPrimary.toULong()),
        secondary = Color(secondary.toULong()),
        background = Color(background.toULong()),
        onBackground = Color(onBackground.toULong()),
        surface = Color(surface.toULong()),
        onSurface = Color(onSurface.toULong())
    )

fun font(resId: Int, weight: FontWeight?): Font = Font(resId, weight ?: FontWeight.Normal)

/** style.copy(fontFamily = family), and with fontSizeSp > 0 also fontSize and fontWeight. */
fun copyStyle(style: TextStyle, fontSizeSp: Int, weight: FontWeight?, family: FontFamily): TextStyle =
    if (fontSizeSp > 0) style.copy(fontSize = fontSizeSp.sp, fontWeight = weight, fontFamily = family)
    else style.copy(fontFamily = family)

fun textStyle(color: Long, fontSizeSp: Int, weight: FontWeight?, family: FontFamily): TextStyle =
    TextStyle(color = Color(color.toULong()), fontSize = fontSizeSp.sp, fontWeight = weight, fontFamily = family)
