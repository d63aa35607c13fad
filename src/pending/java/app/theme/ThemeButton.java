package app.theme;

import app.transcribe.util.AppUtils;

import callbacks.RestartLambda;

import composer.Composer;
import composer.ComposerImpl;
import composer.RestartScope;

import dimension.TextUnits;

import font.FontSet;
import font.TextAlignment;

import fontsupport.FontSets;

import graphics.ColorTokens;
import graphics.ColorValue;

import lambdas.ComposableContent;

import material.AppLocals;
import material.AppTheme2;
import material.ThemeHost;

import text.ResolvedTextStyle;

/**
 * Button colors and a six-style text set, which LightTheme installs through ThemeHost.
 */
public abstract class ThemeButton {
    public static final long primaryBlue;
    public static final long white;
    public static final long lightTint;
    public static final long darkGreen;
    public static final long mutedBlue;
    public static final AppTheme2 buttonTextStyle;

    static {
        primaryBlue = ColorTokens.fromArgb(4282027519L);
        white = ColorTokens.fromArgb(4294967295L);
        lightTint = ColorTokens.fromArgb(4294507261L);
        darkGreen = ColorTokens.fromArgb(4279179050L);
        // accentColor is local and only feeds the secondary and tertiary text styles.
        long accentColor = ColorTokens.fromArgb(4284773515L);
        mutedBlue = ColorTokens.fromArgb(4280640491L);
        ColorTokens.fromArgb(4278240396L);
        ColorTokens.fromArgb(4284128255L);
        FontSet resId = FontSets.of(AppUtils.createTextLayout(2131230721, null, 0, 14));
        TextAlignment alignment = TextAlignment.END;
        long fontSize = TextUnits.sp(24);
        // Sizes run 24, 20, 18, 16, 14 and 16 sp. Secondary and tertiary use font resource
        // 2131230720 with center alignment. The others use 2131230721 with end alignment.
        ResolvedTextStyle buttonTextStylePrimary = new ResolvedTextStyle(darkGreen, fontSize, alignment, null, resId, 0L, 0, 0L, 16777176);
        // Each style after the first builds its own FontSet from the same arguments rather than
        // reusing resId.
        ResolvedTextStyle buttonTextStyleDisabled = new ResolvedTextStyle(darkGreen, TextUnits.sp(20), alignment, null, FontSets.of(AppUtils.createTextLayout(2131230721, null, 0, 14)), 0L, 0, 0L, 16777176);
        ResolvedTextStyle buttonTextStyleOutline = new ResolvedTextStyle(darkGreen, TextUnits.sp(18), alignment, null, FontSets.of(AppUtils.createTextLayout(2131230721, null, 0, 14)), 0L, 0, 0L, 16777176);
        ResolvedTextStyle buttonTextStyleSecondary = new ResolvedTextStyle(accentColor, TextUnits.sp(16), TextAlignment.CENTER, null, FontSets.of(AppUtils.createTextLayout(2131230720, null, 0, 14)), 0L, 0, 0L, 16777176);
        ResolvedTextStyle buttonTextStyleTertiary = new ResolvedTextStyle(accentColor, TextUnits.sp(14), TextAlignment.CENTER, null, FontSets.of(AppUtils.createTextLayout(2131230720, null, 0, 14)), 0L, 0, 0L, 16777176);
        ResolvedTextStyle buttonTextStyleText = new ResolvedTextStyle(white, TextUnits.sp(16), alignment, null, FontSets.of(AppUtils.createTextLayout(2131230721, null, 0, 14)), 0L, 0, 0L, 16777176);

        // AppTheme2 receives the six styles in this positional order, so reordering the arguments
        // swaps their roles.
        buttonTextStyle = new AppTheme2(
            buttonTextStylePrimary,
            buttonTextStyleDisabled,
            buttonTextStyleOutline,
            buttonTextStyleSecondary,
            buttonTextStyleTertiary,
            buttonTextStyleText,
            27047
        );
    }

    public static final void LightTheme(ComposableContent content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1525072565);
        // Recomposition is skipped only when (changed & 3) == 2 and the composer is skipping. Any
        // other flag value reapplies the theme.
        if ((changed & 3) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ThemeHost.apply(
                AppLocals.lightScheme(primaryBlue, ColorValue.neutral, mutedBlue, white, darkGreen, lightTint, darkGreen, 0L, 0L, -122916),
                null, buttonTextStyle, content, composerImpl, 3456, 2);
        }
        // When a restart scope exists, it gets a lambda holding content and changed so
        // recomposition can rerun this function.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(content, changed, 4);
        }
    }
}
