/*
 * Wraps one shadow code with value equality; hashCode and toString treat 0 and unknown codes
 * specially.
 */
package app.scene;

import app.ui.util.PaddingModifiers;

import ordinal.OrdinalHash;

public final class ShadowFlags
{
    public final int shadow;
    
    public ShadowFlags(final int shadow) {
        this.shadow = shadow;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof app.scene.ShadowFlags)) {
            return false;
        }
        final app.scene.ShadowFlags flags = (app.scene.ShadowFlags)o;
        return this.shadow == flags.shadow;
    }
    
    @Override
    public final int hashCode() {
        final int shadow = this.shadow;
        // 0 hashes to 0; any other code goes through OrdinalHash.of, so equal codes always hash
        // alike.
        return (shadow == 0) ? 0 : OrdinalHash.of(shadow);
    }
    
    @Override
    public final String toString() {
        final StringBuilder builder = PaddingModifiers.newBuilder("Flags(shadow=");
        final int shadow = this.shadow;
        String str;
        // 1 prints LIGHT, 2 prints DARK, and anything else, 0 included, prints the text null.
        if (shadow != 1) {
            if (shadow != 2) {
                str = "null";
            }
            else {
                str = "DARK";
            }
        }
        else {
            str = "LIGHT";
        }
        builder.append(str);
        builder.append(')');
        return builder.toString();
    }
}
