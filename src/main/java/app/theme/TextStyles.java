package app.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

/**
 * App-wide typography. Every type-scale token is copied with one shared FontSet.
 */
public abstract class TextStyles {
    public static final Typography textStyles;

    static {
        // The decompiled names called these weights CENTER and START: yazhini is the bold face of
        // the family, font_text the normal one.
        FontWeight center = FontWeight.Companion.getBold();
        FontWeight start = FontWeight.Companion.getNormal();

        // Two font files, one bold and one normal, are combined into the FontFamily every style
        // below uses.
        Font resId = ThemeBridge.font(2131230723, center);
        Font resId1 = ThemeBridge.font(2131230722, start);
        FontFamily resId2 = FontFamilyKt.FontFamily(resId, resId1);

        // Tokens are taken in order from displayLarge to labelSmall. Typography assigns roles by
        // position, so this order must match its parameters. The default Typography holds the
        // material3 type-scale tokens.
        Typography TypeScaleTokens = new Typography();
        TextStyle display = TypeScaleTokens.getDisplayLarge();
        TextStyle headlineSmall = TypeScaleTokens.getDisplayMedium();
        TextStyle headlineMedium = TypeScaleTokens.getDisplaySmall();
        // Every mask tested here is a bit of 0x7fff. Each test therefore picks its token, and none
        // of these is null.
        TextStyle headlineLarge = (0x7fff & 8) != 0 ? TypeScaleTokens.getHeadlineLarge() : null;
        TextStyle fontScale = (0x7fff & 0x10) != 0 ? TypeScaleTokens.getHeadlineMedium() : null;
        TextStyle horizontal = TypeScaleTokens.getHeadlineSmall();
        TextStyle itemHeight = (0x7fff & 0x40) != 0 ? TypeScaleTokens.getTitleLarge() : null;
        TextStyle inputFontSize = TypeScaleTokens.getTitleMedium();
        TextStyle inputHorizontalPadding = TypeScaleTokens.getTitleSmall();
        TextStyle recordingVisualizationHeight = (0x7fff & 0x200) != 0 ? TypeScaleTokens.getBodyLarge() : null;
        TextStyle recordingButtonSize = (0x7fff & 0x400) != 0 ? TypeScaleTokens.getBodyMedium() : null;
        TextStyle recordingStatusFontSize = TypeScaleTokens.getBodySmall();
        TextStyle otherRecordingButtonSize = (0x7fff & 0x1000) != 0 ? TypeScaleTokens.getLabelLarge() : null;
        TextStyle otherRecordingButtonSize2 = TypeScaleTokens.getLabelMedium();
        TextStyle buttonTextStyle = TypeScaleTokens.getLabelSmall();

        // The titleLarge and titleMedium slots also set sp(26) or sp(16) and the normal weight.
        // The rest only replace the font.
        textStyles = new Typography(
            ThemeBridge.copyStyle(display, 0, null, resId2),
            ThemeBridge.copyStyle(headlineSmall, 0, null, resId2),
            ThemeBridge.copyStyle(headlineMedium, 0, null, resId2),
            ThemeBridge.copyStyle(headlineLarge, 0, null, resId2),
            ThemeBridge.copyStyle(fontScale, 0, null, resId2),
            ThemeBridge.copyStyle(horizontal, 0, null, resId2),
            ThemeBridge.copyStyle(itemHeight, 26, start, resId2),
            ThemeBridge.copyStyle(inputFontSize, 16, start, resId2),
            ThemeBridge.copyStyle(inputHorizontalPadding, 0, null, resId2),
            ThemeBridge.copyStyle(recordingVisualizationHeight, 0, null, resId2),
            ThemeBridge.copyStyle(recordingButtonSize, 0, null, resId2),
            ThemeBridge.copyStyle(recordingStatusFontSize, 0, null, resId2),
            ThemeBridge.copyStyle(otherRecordingButtonSize, 0, null, resId2),
            ThemeBridge.copyStyle(otherRecordingButtonSize2, 0, null, resId2),
            ThemeBridge.copyStyle(buttonTextStyle, 0, null, resId2)
        );
    }
}
