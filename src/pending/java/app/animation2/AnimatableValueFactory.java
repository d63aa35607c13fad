/*
 * Builds a keyframe animation from its stored keyframe list. The constructor's type code chooses
 * both the animation class and the mode number passed to it.
 */
package app.animation2;

import app.core.AnimatableBase;

import java.util.List;

import keyframe.CompoundKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.ScalarKeyframeAnimation;
import keyframe.SimpleKeyframeAnimation;

public final class AnimatableValueFactory extends AnimatableBase {
    public final int type;

    public AnimatableValueFactory(int i, List list) {
        // The base class always receives 5 whatever the type is; only the stored list is used when
        // building animations.
        super(5, list);
        this.type = i;
    }

    // The type picks which keyframe animation is built
    @Override
    public final KeyframeAnimation createAnimation() {
        switch (this.type) {
            case 0:
                return new ScalarKeyframeAnimation(0, (List) this.value);
            case 1:
                return new CompoundKeyframeAnimation(0, (List) this.value);
            case 2:
                return new ScalarKeyframeAnimation(2, (List) this.value);
            case 3:
                return new CompoundKeyframeAnimation(1, (List) this.value);
            case 4:
                return new CompoundKeyframeAnimation(2, (List) this.value);
            case 5:
                return new SimpleKeyframeAnimation((List) this.value);
            // Any type outside 0 to 5 lands here; for example, 6 or -1 both build a scalar
            // animation with mode 3.
            default:
                return new ScalarKeyframeAnimation(3, (List) this.value);
        }
    }
}
