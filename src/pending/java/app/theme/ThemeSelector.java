package app.theme;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.options.ui.WindowColorUpdater;

import com.rl.transcribe.data.settings.SettingsRepository;

import composer.ComposeState;
import composer.Composer;
import composer.ComposerEmpty;
import composer.ComposerImpl;
import composer.RestartScope;

import functions.Function0;

import lambdas.ComposableContent;

import material.AppLocals;
import material.ColorPalette;
import material.ThemeHost;

/**
 * Picks a ColorPalette from a style name, updates window colors, and installs the palette and
 * TextStyles around content.
 */
public abstract class ThemeSelector {
    public static final ColorPalette defaultStyle;

    static {
        long clsback = ThemeColors.classicBackground;
        long clsbutt = ThemeColors.classicPrimary;
        long clstitl = ThemeColors.classicSecondary;
        long clstext = ThemeColors.classicTertiary;
        long clsnote = ThemeColors.classicSurface;
        long clsinpu = ThemeColors.classicOutline;

        AppLocals.darkScheme(clsback, clsbutt, clstitl, clstext, clsnote, clsinpu);
        // defaultStyle is the Classic light palette. It is used for a null or unrecognized style
        // name.
        defaultStyle = AppLocals.lightScheme(clsback, 0L, clsbutt, clstitl, clstext, 0L, 0L, clsnote, clsinpu, -134373410);
    }

    public static final void ThemedSurface(boolean darkTheme, String styleName, boolean dynamic, ComposableContent content,
                                           Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1833758774);
        // Track which parameters changed and which fall back to their defaults.
        int dirtyBase = changed | 2;
        // Nonzero when the caller left styleName to its default.
        int styleDefaulted = defaults & 2;
        int dirty;
        String resolvedStyle;
        if (styleDefaulted != 0) {
            // A defaulted styleName is not compared with its previous value.
            dirty = changed | 0x32;
            resolvedStyle = styleName;
        } else {
            resolvedStyle = styleName;
            // Otherwise the composer records whether styleName changed since the last composition.
            dirty = dirtyBase | (composerImpl.changed(styleName) ? 32 : 16);
        }
        // Skipping requires the masked dirty bits to equal 1042 and a skipping composer.
        if ((dirty & 0x413) == 1042 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // With bit 1 of changed set and valid defaults, the passed values are kept as they
            // are.
            if ((changed & 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                // Defaults apply here. darkTheme follows the configuration night bits (uiMode &
                // 0x30 == 0x20), the style becomes null when defaulted, and dynamic becomes true.
                darkTheme = (((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.a)).uiMode & 0x30) == 32;
                resolvedStyle = styleDefaulted != 0 ? null : resolvedStyle;
                dynamic = true;
            }
            composerImpl.endDefaults();
            String selectedStyle;
            // A null style falls back to the stored setting, which may itself be null.
            if (resolvedStyle == null) {
                selectedStyle = SettingsRepository.Companion.getSelectedStyle();
            } else {
                selectedStyle = resolvedStyle;
            }
            ColorPalette palette;
            if (selectedStyle != null) {
                // A Java string switch throws on null, hence the outer check. Matching is exact
                // and case-sensitive.
                switch (selectedStyle) {
                    case "Modern":
                        palette = AppLocals.lightScheme(ThemeColors.modernBackground, 0L, ThemeColors.modernPrimary, ThemeColors.modernSecondary, ThemeColors.modernTertiary, 0L, 0L, ThemeColors.modernSurface, ThemeColors.modernOutline, -134373410);
                        break;
                    case "Classic":
                        palette = AppLocals.lightScheme(ThemeColors.classicBackground, 0L, ThemeColors.classicPrimary, ThemeColors.classicSecondary, ThemeColors.classicTertiary, 0L, 0L, ThemeColors.classicSurface, ThemeColors.classicOutline, -134373410);
                        break;
                    case "Minimal":
                        palette = AppLocals.lightScheme(ThemeColors.minimalBackground, 0L, ThemeColors.minimalPrimary, ThemeColors.minimalSecondary, ThemeColors.minimalTertiary, 0L, 0L, ThemeColors.minimalSurface, ThemeColors.minimalOutline, -134373410);
                        break;
                    case "Sand":
                        palette = AppLocals.lightScheme(ThemeColors.sandBackground, 0L, ThemeColors.sandPrimary, ThemeColors.sandSecondary, ThemeColors.sandTertiary, 0L, 0L, ThemeColors.sandSurface, ThemeColors.sandOutline, -134373410);
                        break;
                    case "Cyber":
                        palette = AppLocals.darkScheme(ThemeColors.cyberBackground, ThemeColors.cyberPrimary, ThemeColors.cyberSecondary, ThemeColors.cyberTertiary, ThemeColors.cyberSurface, ThemeColors.cyberOutline);
                        break;
                    case "Ocean":
                        palette = AppLocals.lightScheme(ThemeColors.oceanBackground, 0L, ThemeColors.oceanPrimary, ThemeColors.oceanSecondary, ThemeColors.oceanTertiary, 0L, 0L, ThemeColors.oceanSurface, ThemeColors.oceanOutline, -134373410);
                        break;
                    case "Dark Mode":
                        palette = AppLocals.darkScheme(ThemeColors.darkBackground, ThemeColors.darkPrimary, ThemeColors.darkSecondary, ThemeColors.darkTertiary, ThemeColors.darkSurface, ThemeColors.darkOutline);
                        break;
                    default:
                        palette = defaultStyle;
                        break;
                }
            } else {
                palette = defaultStyle;
            }
            View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.f);
            composerImpl.startReplaceGroup(-13556337);
            // In edit mode the window update is skipped, but the outer replace group still opens
            // and closes, so group structure stays stable.
            if (!view.isInEditMode()) {
                composerImpl.startReplaceGroup(-13554948);
                // The updater is rebuilt when the view, palette or darkTheme changes. Otherwise it
                // is reused from the remembered slot.
                boolean invalid = composerImpl.changedInstance(view) | composerImpl.changed(palette) | composerImpl.changedFlag(darkTheme);
                Object effect = composerImpl.rememberedValue();
                // EMPTY marks a slot never written, so the first composition always creates an
                // updater.
                if (invalid || effect == ComposerEmpty.EMPTY) {
                    effect = new WindowColorUpdater(view, palette, darkTheme);
                    composerImpl.updateRememberedValue(effect);
                }
                Function0 update = (Function0) effect;
                composerImpl.endGroup(false);
                // The updater goes to ComposeState.sideEffect rather than being invoked during
                // composition here.
                ComposeState.sideEffect(update, composerImpl);
            }
            composerImpl.endGroup(false);
            // Text styles come from TextStyles whatever palette was chosen.
            ThemeHost.apply(palette, null, TextStyles.textStyles, content, composerImpl, 3456, 2);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Captures the resolved darkTheme, style and dynamic values, so a restart reruns with
            // them. The style may be null after defaults.
            scope.updateBlock = new ThemedContentLambda(darkTheme, resolvedStyle, dynamic, content, changed, defaults);
        }
    }
}
