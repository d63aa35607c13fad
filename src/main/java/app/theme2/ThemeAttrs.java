/*
 * Exposes one static array of resource attribute ids, which callers read by position.
 */
package app.theme2;

public abstract class ThemeAttrs {
    // Attribute ids of a styleable
    public static final int[] attrs = {
        16842948, 16842987, 16842993, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903678, 2130904005, 2130904069, 2130904082
    };
}
