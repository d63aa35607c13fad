/*
 * Holds a font family name and a style name, plus a mutable Typeface slot that the constructor
 * leaves null.
 */
package typeface.cache;

import android.graphics.Typeface;

public final class FontFamilyEntry {
    public final String styleName;
    public Typeface typeface;
    public final String familyName;

    public FontFamilyEntry(String familyName, String path, String styleName) {
        this.familyName = familyName;
        this.styleName = styleName;
    }
}
