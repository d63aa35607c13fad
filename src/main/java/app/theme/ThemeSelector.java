/*
 * A style name is resolved here into a Material 3 ColorScheme, and content is wrapped in
 * MaterialTheme with that scheme and TextStyles.textStyles. The name comes from the caller or,
 * when null, from SettingsRepository's stored selection. A null or unknown name falls back to
 * defaultStyle, which is built once from the Classic colors. Outside edit mode, a remembered
 * WindowColorUpdater is handed to SideEffect so the window is updated after each successful
 * composition. ThemedContentLambda re-enters ThemedSurface with the captured arguments when
 * Compose restarts the scope.
 */
package app.theme;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.options.ui.WindowColorUpdater;

import com.rl.transcribe.data.settings.SettingsRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Picks a ColorScheme from a style name, updates window colors, and installs the palette and
 * TextStyles around content.
 */
public abstract class ThemeSelector {
    public static final ColorScheme defaultStyle;

    static {
        long clsback = ThemeColors.classicBackground;
        long clsbutt = ThemeColors.classicPrimary;
        long clstitl = ThemeColors.classicSecondary;
        long clstext = ThemeColors.classicTertiary;
        long clsnote = ThemeColors.classicSurface;
        long clsinpu = ThemeColors.classicOutline;

        ThemeBridge.styleScheme(true, clsback, clsbutt, clstitl, clstext, clsnote, clsinpu);
        // defaultStyle is the Classic light palette. It is used for a null or unrecognized style
        // name.
        // The six colours of a style are primary, secondary, background, onBackground,
        // surfaceVariant and outlineVariant (mask -134373410 of lightColorScheme).
        defaultStyle = ThemeBridge.styleScheme(false, clsback, clsbutt, clstitl, clstext, clsnote, clsinpu);
    }

    /**
     * defaults is the omitted-parameter mask, and bit 2 marks styleName as omitted, which forces
     * it to null. changed holds Compose's per-parameter change bits. The defaults branch runs
     * unless changed has bit 1 set and the composer reports defaults as valid. When it runs, it
     * overwrites darkTheme from the configuration and sets dynamic to true, whatever the caller
     * passed.
     */
    public static final void ThemedSurface(boolean darkTheme, String styleName, boolean dynamic, Function2<Composer, Integer, Unit> content,
                                           Composer composer, int changed, int defaults) {
        Composer composerImpl = composer.startRestartGroup(1833758774);
        // Track which parameters changed and which fall back to their defaults.
        int dirtyBase = changed | 2;
        int styleDefaulted = defaults & 2;
        int dirty;
        String resolvedStyle;
        if (styleDefaulted != 0) {
            dirty = changed | 0x32;
            resolvedStyle = styleName;
        } else {
            resolvedStyle = styleName;
            // 32 marks styleName as changed since the last composition and 16 as unchanged. Both
            // values sit in the bit pair for the second parameter.
            dirty = dirtyBase | (composerImpl.changed(styleName) ? 32 : 16);
        }
        // The mask keeps bits 1, 2, 0x10 and 0x400, and bit 2 is always set above. For example,
        // changed = 0x400 with an unchanged name gives 0x400|2|16 = 0x412, which matches, so the
        // body is skipped if the composer allows it.
        if ((dirty & 0x413) == 1042 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                // uiMode & 0x30 isolates Configuration's night-mode bits, and 32 is
                // UI_MODE_NIGHT_YES, so darkTheme follows the system night setting.
                darkTheme = (((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 0x30) == 32;
                resolvedStyle = styleDefaulted != 0 ? null : resolvedStyle;
                dynamic = true;
            }
            composerImpl.endDefaults();
            String selectedStyle;
            // A null name, whether passed or defaulted, defers to the stored selection. That
            // selection may itself be null, which then falls to defaultStyle below.
            if (resolvedStyle == null) {
                selectedStyle = SettingsRepository.Companion.getSelectedStyle();
            } else {
                selectedStyle = resolvedStyle;
            }
            ColorScheme palette;
            if (selectedStyle != null) {
                // Matching is exact and case-sensitive, and "Dark Mode" includes its space. Each
                // case builds a fresh scheme on every composition. "Classic" uses the same
                // arguments as defaultStyle but still builds its own instance.
                switch (selectedStyle) {
                    case "Modern":
                        palette = ThemeBridge.styleScheme(false, ThemeColors.modernBackground, ThemeColors.modernPrimary, ThemeColors.modernSecondary, ThemeColors.modernTertiary, ThemeColors.modernSurface, ThemeColors.modernOutline);
                        break;
                    case "Classic":
                        palette = ThemeBridge.styleScheme(false, ThemeColors.classicBackground, ThemeColors.classicPrimary, ThemeColors.classicSecondary, ThemeColors.classicTertiary, ThemeColors.classicSurface, ThemeColors.classicOutline);
                        break;
                    case "Minimal":
                        palette = ThemeBridge.styleScheme(false, ThemeColors.minimalBackground, ThemeColors.minimalPrimary, ThemeColors.minimalSecondary, ThemeColors.minimalTertiary, ThemeColors.minimalSurface, ThemeColors.minimalOutline);
                        break;
                    case "Sand":
                        palette = ThemeBridge.styleScheme(false, ThemeColors.sandBackground, ThemeColors.sandPrimary, ThemeColors.sandSecondary, ThemeColors.sandTertiary, ThemeColors.sandSurface, ThemeColors.sandOutline);
                        break;
                    case "Cyber":
                        palette = ThemeBridge.styleScheme(true, ThemeColors.cyberBackground, ThemeColors.cyberPrimary, ThemeColors.cyberSecondary, ThemeColors.cyberTertiary, ThemeColors.cyberSurface, ThemeColors.cyberOutline);
                        break;
                    case "Ocean":
                        palette = ThemeBridge.styleScheme(false, ThemeColors.oceanBackground, ThemeColors.oceanPrimary, ThemeColors.oceanSecondary, ThemeColors.oceanTertiary, ThemeColors.oceanSurface, ThemeColors.oceanOutline);
                        break;
                    case "Dark Mode":
                        palette = ThemeBridge.styleScheme(true, ThemeColors.darkBackground, ThemeColors.darkPrimary, ThemeColors.darkSecondary, ThemeColors.darkTertiary, ThemeColors.darkSurface, ThemeColors.darkOutline);
                        break;
                    default:
                        palette = defaultStyle;
                        break;
                }
            } else {
                palette = defaultStyle;
            }
            View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            composerImpl.startReplaceGroup(-13556337);
            // isInEditMode is true in layout previews, where the window update is skipped. The
            // outer replace group is still entered either way, so slot positions stay consistent
            // between the two paths.
            if (!view.isInEditMode()) {
                composerImpl.startReplaceGroup(-13554948);
                // The non-short-circuit | makes all three changed() calls run, so each records its
                // slot. The updater is rebuilt when the view, the palette or darkTheme changes, or
                // when the slot still holds Composer.Empty on first composition.
                boolean invalid = composerImpl.changedInstance(view) | composerImpl.changed(palette) | composerImpl.changed(darkTheme);
                Object effect = composerImpl.rememberedValue();
                if (invalid || effect == Composer.Companion.getEmpty()) {
                    effect = new WindowColorUpdater(view, palette, darkTheme);
                    composerImpl.updateRememberedValue(effect);
                }
                Function0 update = (Function0) effect;
                composerImpl.endReplaceGroup();
                // The updater goes to SideEffect rather than being invoked during composition here.
                EffectsKt.SideEffect(update, composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            // 3456 is the change mask and 2 the default mask, so MaterialTheme's second parameter,
            // passed as null, takes the library default.
            MaterialThemeKt.MaterialTheme(palette, null, TextStyles.textStyles, content, composerImpl, 3456, 2);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The lambda captures resolvedStyle, which is null when styleName was omitted, along
            // with the original defaults mask. A restart therefore resolves the name the same way
            // again.
            scope.updateScope(new ThemedContentLambda(darkTheme, resolvedStyle, dynamic, content, changed, defaults));
        }
    }
}
