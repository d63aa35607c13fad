/*
 * Maps input in 0..1 to output by linear interpolation over an evenly spaced table of values that
 * subclasses pass in, and clamps input outside that range.
 */
package app.animation;

import android.view.animation.Interpolator;

import mathutil.Interpolation;

public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float segmentSize;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // This is the width of one segment and needs at least two values; for example, 5 values
        // give 0.25.
        this.segmentSize = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // pick the table segment that contains f and sample within it
        int index = Math.min((int) (f * (values.length - 1)), values.length - 2);
        float step = this.segmentSize;
        float start = values[index];
        // For example, with 5 values and f=0.6, index is 2 and the fraction is (0.6-0.5)/0.25=0.4
        // within the segment from values[2] to values[3].
        return Interpolation.mix(values[index + 1], start, (f - (index * step)) / step, start);
    }
}
