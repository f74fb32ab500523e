package app.view;

import app.keyframe.AlphaProvider;
import app.keyframe.VisibilityCallback;

/**
 * 可见性同步器 根据当前alpha值自动设置可见性。
 */
public final class AlphaVisibilityCallback implements VisibilityCallback {

    public final AlphaProvider alphaSource;
    public final AnimDrawable owner;

    public AlphaVisibilityCallback(AnimDrawable owner, AlphaProvider alphaSource) {
        this.owner = owner;
        this.alphaSource = alphaSource;
    }

    @Override
    public final void syncVisibility() {
        // Visible only when alpha is exactly 1. Any partial alpha hides the drawable.
        final boolean shouldBeVisible = this.alphaSource.getAlpha() == 1.0f;
        // Invalidates only when visibility changes, which avoids redundant redraws.
        if (shouldBeVisible != owner.visible) {
            owner.visible = shouldBeVisible;
            owner.drawable.invalidateSelf();
        }
    }
}
