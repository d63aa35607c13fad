/*
 * Holds the animatable parts of a transform as final fields: anchor, position, rotation, scale,
 * skew, skew angle and three opacity values. Any part may be absent, and the no-argument
 * constructor leaves all nine null. toContent returns null whatever drawable, layer or parser it
 * receives.
 */
package app.animation2;

import anim.AnimDrawable;
import anim.AnimLayer;

import app.core.PathBuilder;

import content.Content;

import model.ContentSource;

import parser.KeyframesParser;

public final class AnimatableTransform implements ContentSource {
    public final PathBuilder anchor;
    public final ScalarKeyframeFactory endOpacity;
    public boolean hasCachedValue = false;
    public final ScalarKeyframeFactory opacity;
    public final AnimatableValue position;
    public final AnimatableValueFactory rotation;
    public final ScalarKeyframeFactory scale;
    public final AnimatableValueFactory skew;
    public final ScalarKeyframeFactory skewAngle;
    public final ScalarKeyframeFactory startOpacity;

    /**
     * Delegates with nine nulls, so code reading these fields must allow every part to be missing.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableTransform(PathBuilder pathBuilder, AnimatableValue animatableValue, AnimatableValueFactory animatableValueFactory, ScalarKeyframeFactory scalarKeyframeFactory, AnimatableValueFactory animatableValueFactory2, ScalarKeyframeFactory scalarKeyframeFactory2, ScalarKeyframeFactory scalarKeyframeFactory3, ScalarKeyframeFactory scalarKeyframeFactory4, ScalarKeyframeFactory scalarKeyframeFactory5) {
        this.anchor = pathBuilder;
        this.position = animatableValue;
        this.rotation = animatableValueFactory;
        this.scale = scalarKeyframeFactory;
        this.skew = animatableValueFactory2;
        this.skewAngle = scalarKeyframeFactory2;
        this.opacity = scalarKeyframeFactory3;
        this.startOpacity = scalarKeyframeFactory4;
        this.endOpacity = scalarKeyframeFactory5;
    }

    @Override
    public final Content toContent(AnimDrawable lottieDrawable, AnimLayer layer, KeyframesParser keyframesParser) {
        return null;
    }
}
