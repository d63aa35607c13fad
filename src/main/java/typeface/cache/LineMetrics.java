/*
 * Immutable pair of a name and a float spacing value.
 */
package typeface.cache;

public final class LineMetrics {
    public final String name;
    public final float spacing;

    public LineMetrics(String name, float spacing) {
        this.name = name;
        this.spacing = spacing;
    }
}
