/*
 * Wraps a keyframe list and always turns it into a scalar keyframe animation with mode 1; the
 * constructor's type reaches only the base class.
 */
package app.animation2;

import app.core.AnimatableBase;

import java.util.List;

import keyframe.ScalarKeyframeAnimation;

public final class ScalarKeyframeFactory extends AnimatableBase {
    public ScalarKeyframeFactory(int type, Object value) {
        super(type, value);
    }

    @Override
    public final ScalarKeyframeAnimation createAnimation() {
        return new ScalarKeyframeAnimation(1, (List) this.value);
    }
}
