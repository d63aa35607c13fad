/*
 * Immutable snapshot with an id, a time, a bounds Rect, an orientation code, a type code and a
 * windows list. withTime copies a scene with only the time replaced. equals and hashCode cover all
 * six fields, and toString spells the two codes out as names.
 */
package app.scene;

import android.graphics.Rect;

import checks.EnumChecks;

import app.ui.util.PaddingModifiers;

import hashing.LongHash;

import java.util.List;

import ordinal.OrdinalHash;

public final class Scene
{
    public final String id;
    public final long time;
    public final Rect rect;
    public final int orientation;
    public final int type;
    public final List windows;
    
    public Scene(final String id, final long time, final Rect rect, final int orientation, final int type, final List windows) {
        EnumChecks.checkNotNull(type, "type");
        this.id = id;
        this.time = time;
        this.rect = rect;
        this.orientation = orientation;
        this.type = type;
        this.windows = windows;
    }
    
    /**
     * Returns a new Scene and leaves the original as is; the copy shares the same rect and windows
     * list objects.
     */
    public static Scene withTime(final Scene scene, final long time) {
        final String id = scene.id;
        final Rect rect = scene.rect;
        final List windows = scene.windows;
        final int type = scene.type;
        EnumChecks.checkNotNull(type, "type");
        return new Scene(id, time, rect, scene.orientation, type, windows);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Scene)) {
            return false;
        }
        final Scene scene = (Scene)o;
        final String id = scene.id;
        // id, rect and windows are dereferenced without null checks, so they must be non-null for
        // equals and hashCode to work.
        if (!this.id.equals(id)) {
            return false;
        }
        if (this.time != scene.time) {
            return false;
        }
        if (!this.rect.equals(scene.rect)) {
            return false;
        }
        if (this.orientation != scene.orientation) {
            return false;
        }
        if (this.type != scene.type) {
            return false;
        }
        if (!this.windows.equals(scene.windows)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with a 31 multiplier between steps; an
        // orientation of 0 adds 0 instead of going through OrdinalHash.of.
        final int timeHash = LongHash.combine(this.id.hashCode() * 31, 31, this.time);
        final int rectHash = (this.rect.hashCode() + timeHash) * 31;
        final int orientation = this.orientation;
        final int orientationHash = (rectHash + ((orientation == 0) ? 0 : OrdinalHash.of(orientation))) * 31;
        final int typeHash = OrdinalHash.combine(this.type, orientationHash, 31);
        return this.windows.hashCode() + typeHash;
    }
    
    @Override
    public final String toString() {
        final StringBuilder builder = PaddingModifiers.newBuilder("Scene(id=").append(this.id).append(", time=").append(this.time).append(", rect=").append(this.rect).append(", orientation=");
        final int orientation = this.orientation;
        String str;
        // Codes 1 to 4 map to PORTRAIT, PORTRAIT_REVERSED, LANDSCAPE and LANDSCAPE_REVERSED; any
        // other value, 0 included, prints the text null.
        if (orientation != 1) {
            if (orientation != 2) {
                if (orientation != 3) {
                    if (orientation != 4) {
                        str = "null";
                    }
                    else {
                        str = "LANDSCAPE_REVERSED";
                    }
                }
                else {
                    str = "LANDSCAPE";
                }
            }
            else {
                str = "PORTRAIT_REVERSED";
            }
        }
        else {
            str = "PORTRAIT";
        }
        builder.append(str).append(", type=");
        final int type = this.type;
        String str2;
        // Types 1, 2 and 3 print DEVICE, MIRRORED and CONNECTED, so type 3 gives CONNECTED;
        // anything else prints null.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    str2 = "null";
                }
                else {
                    str2 = "CONNECTED";
                }
            }
            else {
                str2 = "MIRRORED";
            }
        }
        else {
            str2 = "DEVICE";
        }
        builder.append(str2).append(", windows=").append(this.windows).append(')');
        return builder.toString();
    }
}
