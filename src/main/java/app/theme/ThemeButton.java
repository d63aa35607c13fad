package app.theme;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Button colors and a six-style text set, which LightTheme installs through MaterialTheme.
 */
public abstract class ThemeButton {
    public static final long primaryBlue;
    public static final long white;
    public static final long lightTint;
    public static final long darkGreen;
    public static final long mutedBlue;
    public static final Typography buttonTextStyle;

    static {
        primaryBlue = ColorKt.Color(4282027519L);
        white = ColorKt.Color(4294967295L);
        lightTint = ColorKt.Color(4294507261L);
        darkGreen = ColorKt.Color(4279179050L);
        // accentColor is local and only feeds the secondary and tertiary text styles.
        long accentColor = ColorKt.Color(4284773515L);
        mutedBlue = ColorKt.Color(4280640491L);
        ColorKt.Color(4278240396L);
        ColorKt.Color(4284128255L);
        FontFamily resId = FontFamilyKt.FontFamily(ThemeBridge.font(2131230721, null));
        // The decompiled name called this weight END.
        FontWeight alignment = FontWeight.Companion.getMedium();
        int fontSize = 24;
        // Sizes run 24, 20, 18, 16, 14 and 16 sp. Secondary and tertiary use font resource
        // 2131230720 with the bold weight. The others use 2131230721 with the medium weight.
        TextStyle buttonTextStylePrimary = ThemeBridge.textStyle(darkGreen, fontSize, alignment, resId);
        // Each style after the first builds its own FontFamily from the same arguments rather than
        // reusing resId.
        TextStyle buttonTextStyleDisabled = ThemeBridge.textStyle(darkGreen, 20, alignment, FontFamilyKt.FontFamily(ThemeBridge.font(2131230721, null)));
        TextStyle buttonTextStyleOutline = ThemeBridge.textStyle(darkGreen, 18, alignment, FontFamilyKt.FontFamily(ThemeBridge.font(2131230721, null)));
        TextStyle buttonTextStyleSecondary = ThemeBridge.textStyle(accentColor, 16, FontWeight.Companion.getBold(), FontFamilyKt.FontFamily(ThemeBridge.font(2131230720, null)));
        TextStyle buttonTextStyleTertiary = ThemeBridge.textStyle(accentColor, 14, FontWeight.Companion.getBold(), FontFamilyKt.FontFamily(ThemeBridge.font(2131230720, null)));
        TextStyle buttonTextStyleText = ThemeBridge.textStyle(white, 16, alignment, FontFamilyKt.FontFamily(ThemeBridge.font(2131230721, null)));

        // Typography receives the six styles as headlineLarge, headlineMedium, titleLarge,
        // bodyLarge, bodyMedium and labelLarge (mask 27047 leaves the other nine to defaults), so
        // reordering the arguments swaps their roles.
        Typography defaults = new Typography();
        buttonTextStyle = new Typography(
            defaults.getDisplayLarge(), defaults.getDisplayMedium(), defaults.getDisplaySmall(),
            buttonTextStylePrimary,
            buttonTextStyleDisabled,
            defaults.getHeadlineSmall(),
            buttonTextStyleOutline,
            defaults.getTitleMedium(), defaults.getTitleSmall(),
            buttonTextStyleSecondary,
            buttonTextStyleTertiary,
            defaults.getBodySmall(),
            buttonTextStyleText,
            defaults.getLabelMedium(), defaults.getLabelSmall()
        );
    }

    public static final void LightTheme(Function2<Composer, Integer, Unit> content, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1525072565);
        // Recomposition is skipped only when (changed & 3) == 2 and the composer is skipping. Any
        // other flag value reapplies the theme.
        if ((changed & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Mask -122916 set primary, onPrimary, secondary, background, onBackground, surface and
            // onSurface; onPrimary was the library's white.
            MaterialThemeKt.MaterialTheme(
                ThemeBridge.buttonScheme(primaryBlue, ColorKt.Color(4294967295L), mutedBlue, white, darkGreen, lightTint, darkGreen),
                null, buttonTextStyle, content, composerImpl, 3456, 2);
        }
        // When a restart scope exists, it gets a lambda holding content and changed so
        // recomposition can rerun this function.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                LightTheme(content, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
