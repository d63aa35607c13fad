/*
 * Fixed set of nineteen element kinds; declaration order sets each ordinal, so reordering changes
 * any ordinal-based value.
 */
package app.scene;

public enum ElementType
{
    TEXT, 
    IMAGE, 
    AREA, 
    DIMMING, 
    VISUAL_EFFECT, 
    WEB_VIEW, 
    MAP, 
    TAP_BAR, 
    POPOVER, 
    DATE_PICKER, 
    TIME_PICKER, 
    PROGRESS, 
    SPINNING_WHEEL, 
    VIDEO, 
    SURFACE, 
    BUTTON, 
    SPINNER, 
    AD, 
    CHIP;
}
