package app.theme;

import app.transcribe.util.AppUtils;

import dimension.TextUnits;

import font.FontFile;
import font.FontSet;
import font.TextAlignment;

import fontsupport.FontSets;

import material.AppTheme2;

import text.ResolvedTextStyle;

import typetokens.TypeScaleTokens;

/**
 * App-wide typography. Every type-scale token is copied with one shared FontSet.
 */
public abstract class TextStyles {
    public static final AppTheme2 textStyles;

    static {
        TextAlignment center = TextAlignment.CENTER;
        TextAlignment start = TextAlignment.START;

        // Two font files, one center-aligned and one start-aligned, are combined into the FontSet
        // every style below uses.
        FontFile resId = AppUtils.createTextLayout(2131230723, center, 0, 12);
        FontFile resId1 = AppUtils.createTextLayout(2131230722, start, 0, 12);
        FontSet resId2 = FontSets.of(resId, resId1);

        // Tokens are taken in order from displayLarge to labelSmall. AppTheme2 assigns roles by
        // position, so this order must match its parameters.
        ResolvedTextStyle display = TypeScaleTokens.displayLarge;
        ResolvedTextStyle headlineSmall = TypeScaleTokens.displayMedium;
        ResolvedTextStyle headlineMedium = TypeScaleTokens.displaySmall;
        // Every mask tested here is a bit of 0x7fff. Each test therefore picks its token, and none
        // of these is null.
        ResolvedTextStyle headlineLarge = (0x7fff & 8) != 0 ? TypeScaleTokens.headlineLarge : null;
        ResolvedTextStyle fontScale = (0x7fff & 0x10) != 0 ? TypeScaleTokens.headlineMedium : null;
        ResolvedTextStyle horizontal = TypeScaleTokens.headlineSmall;
        ResolvedTextStyle itemHeight = (0x7fff & 0x40) != 0 ? TypeScaleTokens.titleLarge : null;
        ResolvedTextStyle inputFontSize = TypeScaleTokens.titleMedium;
        ResolvedTextStyle inputHorizontalPadding = TypeScaleTokens.titleSmall;
        ResolvedTextStyle recordingVisualizationHeight = (0x7fff & 0x200) != 0 ? TypeScaleTokens.bodyLarge : null;
        ResolvedTextStyle recordingButtonSize = (0x7fff & 0x400) != 0 ? TypeScaleTokens.bodyMedium : null;
        ResolvedTextStyle recordingStatusFontSize = TypeScaleTokens.bodySmall;
        ResolvedTextStyle otherRecordingButtonSize = (0x7fff & 0x1000) != 0 ? TypeScaleTokens.labelLarge : null;
        ResolvedTextStyle otherRecordingButtonSize2 = TypeScaleTokens.labelMedium;
        ResolvedTextStyle buttonTextStyle = TypeScaleTokens.labelSmall;

        // The titleLarge and titleMedium slots also pass sp(26) or sp(16), start alignment and
        // final mask 16777177. The rest only replace the font and use 16777183.
        textStyles = new AppTheme2(
            ResolvedTextStyle.copy(display, 0L, 0L, null, resId2, 0L, 0L, null, null, 16777183),
            ResolvedTextStyle.copy(headlineSmall, 0L, 0L, null, resId2, 0L, 0L, null, null, 16777183),
            ResolvedTextStyle.copy(headlineMedium, 0L, 0L, null, resId2, 0L, 0L, null, null, 16777183),
            ResolvedTextStyle.copy(headlineLarge, 0L, 0L, null, resId2, 0L, 0L, null, null, 16777183),
            ResolvedTextStyle.copy(fontScale, 0L, 0L, null, resId2, 0L, 0L, null, null, 16777183),
            ResolvedTextStyle.copy(horizontal, 0L, 0L, null, resId2, 0L, 0L, null, null, 16777183),
            ResolvedTextStyle.copy(itemHeight, 0L, TextUnits.sp(26), start, resId2, 0L, 0L, null, null, 16777177),
            ResolvedTextStyle.copy(inputFontSize, 0L, TextUnits.sp(16), start, resId2, 0L, 0L, null, null, 16777177),
            ResolvedTextStyle.copy(inputHorizontalPadding, 0L, 0L, null, resId2, 0L, 0L, null, null, 16777183),
            ResolvedTextStyle.copy(recordingVisualizationHeight, 0L, 0L, null, resId2, 0L, 0L, null, null, 16777183),
            ResolvedTextStyle.copy(recordingButtonSize, 0L, 0L, null, resId2, 0L, 0L, null, null, 16777183),
            ResolvedTextStyle.copy(recordingStatusFontSize, 0L, 0L, null, resId2, 0L, 0L, null, null, 16777183),
            ResolvedTextStyle.copy(otherRecordingButtonSize, 0L, 0L, null, resId2, 0L, 0L, null, null, 16777183),
            ResolvedTextStyle.copy(otherRecordingButtonSize2, 0L, 0L, null, resId2, 0L, 0L, null, null, 16777183),
            ResolvedTextStyle.copy(buttonTextStyle, 0L, 0L, null, resId2, 0L, 0L, null, null, 16777183)
        );
    }
}
