package app.theme;

import graphics.ColorTokens;

/**
 * Each of seven named styles has six tokens: background, primary, secondary, tertiary, surface and
 * outline. They are built once at class load. ThemeSelector passes cyber and dark to darkScheme
 * and the rest to lightScheme.
 */
public abstract class ThemeColors {
    public static final long classicBackground;
    public static final long classicOutline;
    public static final long classicPrimary;
    public static final long classicSecondary;
    public static final long classicSurface;
    public static final long classicTertiary;
    public static final long cyberBackground;
    public static final long cyberOutline;
    public static final long cyberPrimary;
    public static final long cyberSecondary;
    public static final long cyberSurface;
    public static final long cyberTertiary;
    public static final long darkBackground;
    public static final long darkOutline;
    public static final long darkPrimary;
    public static final long darkSecondary;
    public static final long darkSurface;
    public static final long darkTertiary;
    public static final long minimalBackground;
    public static final long minimalOutline;
    public static final long minimalPrimary;
    public static final long minimalSecondary;
    public static final long minimalSurface;
    public static final long minimalTertiary;
    public static final long modernBackground;
    public static final long modernOutline;
    public static final long modernPrimary;
    public static final long modernSecondary;
    public static final long modernSurface;
    public static final long modernTertiary;
    public static final long oceanBackground;
    public static final long oceanOutline;
    public static final long oceanPrimary;
    public static final long oceanSecondary;
    public static final long oceanSurface;
    public static final long oceanTertiary;
    public static final long sandBackground;
    public static final long sandOutline;
    public static final long sandPrimary;
    public static final long sandSecondary;
    public static final long sandSurface;
    public static final long sandTertiary;

    static {
        // Each literal is an unsigned 32-bit value held in a long for ColorTokens.fromArgb. Every
        // static final must be assigned exactly once in this block, and the order within it does
        // not matter.
        classicBackground = ColorTokens.fromArgb(4279060385L);
        classicPrimary = ColorTokens.fromArgb(4279858898L);
        classicSecondary = ColorTokens.fromArgb(4294967295L);
        // Some styles repeat a literal rather than share a field. Tertiary here equals modern,
        // minimal, sand and ocean tertiary and cyber secondary. Editing one copy leaves the others
        // unchanged.
        classicTertiary = ColorTokens.fromArgb(4278190080L);
        classicSurface = ColorTokens.fromArgb(4293980400L);
        classicOutline = ColorTokens.fromArgb(4289773253L);
        modernBackground = ColorTokens.fromArgb(4284612846L);
        modernPrimary = ColorTokens.fromArgb(4278290310L);
        modernSecondary = ColorTokens.fromArgb(4292927712L);
        modernTertiary = ColorTokens.fromArgb(4278190080L);
        modernSurface = ColorTokens.fromArgb(4292269782L);
        modernOutline = ColorTokens.fromArgb(4290624957L);
        // minimalBackground and minimalOutline repeat the classicOutline literal, and
        // cyberBackground repeats cyberTertiary.
        minimalBackground = ColorTokens.fromArgb(4289773253L);
        minimalPrimary = ColorTokens.fromArgb(4286091420L);
        minimalSecondary = ColorTokens.fromArgb(4293718001L);
        minimalTertiary = ColorTokens.fromArgb(4278190080L);
        minimalSurface = ColorTokens.fromArgb(4291811548L);
        minimalOutline = ColorTokens.fromArgb(4289773253L);
        darkBackground = ColorTokens.fromArgb(4290479868L);
        darkPrimary = ColorTokens.fromArgb(4278442694L);
        darkSecondary = ColorTokens.fromArgb(4279374354L);
        darkTertiary = ColorTokens.fromArgb(4294967295L);
        darkSurface = ColorTokens.fromArgb(4280163870L);
        darkOutline = ColorTokens.fromArgb(4281808695L);
        cyberBackground = ColorTokens.fromArgb(4278255360L);
        cyberPrimary = ColorTokens.fromArgb(4278222848L);
        cyberSecondary = ColorTokens.fromArgb(4278190080L);
        cyberTertiary = ColorTokens.fromArgb(4278255360L);
        cyberSurface = ColorTokens.fromArgb(4278198784L);
        cyberOutline = ColorTokens.fromArgb(4278207488L);
        sandBackground = ColorTokens.fromArgb(4290949760L);
        sandPrimary = ColorTokens.fromArgb(4287331691L);
        sandSecondary = ColorTokens.fromArgb(4293843118L);
        sandTertiary = ColorTokens.fromArgb(4278190080L);
        sandSurface = ColorTokens.fromArgb(4291998860L);
        sandOutline = ColorTokens.fromArgb(4292786311L);
        oceanBackground = ColorTokens.fromArgb(4278220734L);
        oceanPrimary = ColorTokens.fromArgb(4278210675L);
        oceanSecondary = ColorTokens.fromArgb(4292933626L);
        oceanTertiary = ColorTokens.fromArgb(4278190080L);
        oceanSurface = ColorTokens.fromArgb(4286698746L);
        oceanOutline = ColorTokens.fromArgb(4278356177L);
    }
}
