/*
 * Keeps an AnimatedLayer's visible flag in step with a keyframe alpha, redrawing the drawable only
 * when the flag flips.
 */
package app.view;

import app.keyframe.AlphaProvider;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * 可见性同步器 根据当前alpha值自动设置可见性。
 */
public final class AlphaVisibilityCallback implements BaseKeyframeAnimation.AnimationListener {

    public final AlphaProvider alphaSource;
    public final AnimatedLayer owner;

    public AlphaVisibilityCallback(AnimatedLayer owner, AlphaProvider alphaSource) {
        this.owner = owner;
        this.alphaSource = alphaSource;
    }

    @Override
    public final void onValueChanged() {
        // Only an alpha of exactly 1.0f shows the layer; 0.99f hides it.
        final boolean shouldBeVisible = this.alphaSource.getAlpha() == 1.0f;
        if (shouldBeVisible != owner.visible) {
            owner.visible = shouldBeVisible;
            owner.drawable.invalidateSelf();
        }
    }
}
