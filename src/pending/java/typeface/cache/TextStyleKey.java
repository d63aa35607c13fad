/*
 * Each key holds a list of entries, a separator char, a weight, a name and a variant. Its hash
 * uses only the separator, the variant and the name.
 */
package typeface.cache;

import helpers.RememberUtils;

import java.util.ArrayList;

public final class TextStyleKey {
    public final ArrayList entries;
    public final char separator;
    public final double weight;
    public final String name;
    public final String variant;

    public TextStyleKey(ArrayList entries, char separator, double weight, String name, String variant) {
        this.entries = entries;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.variant = variant;
    }

    /**
     * RememberUtils.mixHash is seeded with the separator's char code times 31, and name.hashCode()
     * is added to its result. For example, 'a' (97) gives a seed of 3007. A null name throws here.
     */
    public static final int combineHash(char separator, String variant, String name) {
        int mixed = RememberUtils.mixHash(variant, ((int) separator) * 31, 31);
        return name.hashCode() + mixed;
    }

    public final int hashCode() {
        return combineHash(this.separator, this.variant, this.name);
    }
}
