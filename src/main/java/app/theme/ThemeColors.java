/*
 * Seven palettes (Classic, Modern, Minimal, Dark, Cyber, Sand and Ocean) are fixed here as six
 * packed color values each: background, primary, secondary, tertiary, surface and outline. All are
 * created once when the class initializes. ThemeSelector reads each palette as a group of six and
 * passes them to ThemeBridge.styleScheme in that order. A new palette therefore needs all six
 * fields here and its own case in ThemeSelector's switch. ColorKt.Color returns the Compose color
 * as a primitive long, so reading these fields allocates nothing.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The class is abstract and has no instance members, so it cannot be instantiated directly and
 * serves only as a holder of static constants.
 */
public abstract class ThemeColors {
    /**
     * The fields are declared alphabetically, but the static block assigns them palette by
     * palette. Keep that grouping when adding a palette, so each set of six can be checked against
     * its styleScheme call.
     */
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
        // Each literal is an unsigned 32-bit value held in a long for ColorKt.Color. Every
        // static final must be assigned exactly once in this block, and the order within it does
        // not matter.
        classicBackground = ColorKt.Color(4279060385L);
        classicPrimary = ColorKt.Color(4279858898L);
        classicSecondary = ColorKt.Color(4294967295L);
        // Classic, Modern, Minimal, Sand and Ocean share this tertiary literal. Dark instead uses
        // the literal that classicSecondary has.
        classicTertiary = ColorKt.Color(4278190080L);
        classicSurface = ColorKt.Color(4293980400L);
        classicOutline = ColorKt.Color(4289773253L);
        modernBackground = ColorKt.Color(4284612846L);
        modernPrimary = ColorKt.Color(4278290310L);
        modernSecondary = ColorKt.Color(4292927712L);
        modernTertiary = ColorKt.Color(4278190080L);
        modernSurface = ColorKt.Color(4292269782L);
        modernOutline = ColorKt.Color(4290624957L);
        // Minimal's background and outline use the same literal as classicOutline, so within the
        // Minimal palette those two roles get identical values.
        minimalBackground = ColorKt.Color(4289773253L);
        minimalPrimary = ColorKt.Color(4286091420L);
        minimalSecondary = ColorKt.Color(4293718001L);
        minimalTertiary = ColorKt.Color(4278190080L);
        minimalSurface = ColorKt.Color(4291811548L);
        minimalOutline = ColorKt.Color(4289773253L);
        // ThemeSelector passes the Dark and Cyber palettes to styleScheme with its first argument
        // true. The other five get false.
        darkBackground = ColorKt.Color(4290479868L);
        darkPrimary = ColorKt.Color(4278442694L);
        darkSecondary = ColorKt.Color(4279374354L);
        darkTertiary = ColorKt.Color(4294967295L);
        darkSurface = ColorKt.Color(4280163870L);
        darkOutline = ColorKt.Color(4281808695L);
        cyberBackground = ColorKt.Color(4278255360L);
        cyberPrimary = ColorKt.Color(4278222848L);
        cyberSecondary = ColorKt.Color(4278190080L);
        cyberTertiary = ColorKt.Color(4278255360L);
        cyberSurface = ColorKt.Color(4278198784L);
        cyberOutline = ColorKt.Color(4278207488L);
        sandBackground = ColorKt.Color(4290949760L);
        sandPrimary = ColorKt.Color(4287331691L);
        sandSecondary = ColorKt.Color(4293843118L);
        sandTertiary = ColorKt.Color(4278190080L);
        sandSurface = ColorKt.Color(4291998860L);
        sandOutline = ColorKt.Color(4292786311L);
        oceanBackground = ColorKt.Color(4278220734L);
        oceanPrimary = ColorKt.Color(4278210675L);
        oceanSecondary = ColorKt.Color(4292933626L);
        oceanTertiary = ColorKt.Color(4278190080L);
        oceanSurface = ColorKt.Color(4286698746L);
        oceanOutline = ColorKt.Color(4278356177L);
    }
}
