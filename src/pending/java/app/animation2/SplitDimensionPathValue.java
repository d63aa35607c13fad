/*
 * Represents a 2D path value as separate x and y scalar animatables. It counts as static only when
 * both axes are static. createAnimation builds each axis's animation and joins the two in a
 * SplitDimensionAnimation. There is no combined keyframe list, so getKeyframes throws.
 */
package app.animation2;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.SplitDimensionAnimation;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final ScalarKeyframeFactory xAnimatable;
    public final ScalarKeyframeFactory yAnimatable;

    public SplitDimensionPathValue(ScalarKeyframeFactory xAnimatable, ScalarKeyframeFactory yAnimatable) {
        this.xAnimatable = xAnimatable;
        this.yAnimatable = yAnimatable;
    }

    @Override
    public final boolean isStatic() {
        ScalarKeyframeFactory keyframeFactory = this.xAnimatable;
        return keyframeFactory.isStatic() && this.yAnimatable.isStatic();
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        return new SplitDimensionAnimation(this.xAnimatable.createAnimation(), this.yAnimatable.createAnimation());
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
