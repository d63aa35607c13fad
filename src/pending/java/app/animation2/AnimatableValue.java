/*
 * Contract for an animatable value: static check, animation builder and keyframe list.
 */
package app.animation2;

import java.util.List;

import keyframe.KeyframeAnimation;

public interface AnimatableValue {
    boolean isStatic();

    KeyframeAnimation createAnimation();

    List getKeyframes();
}
