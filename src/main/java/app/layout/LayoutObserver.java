/*
 * Starts the owner fragment's Lottie animation from a layout callback, which can fire many times.
 */
package app.layout;

import android.view.ViewTreeObserver;

import com.airbnb.lottie.LottieAnimationView;

import app.earthquake.ui.SettingsFragment;

/**
 * Layout listener. Kind 1: once the dashboard's demo animation is laid out, it is played.
 */
public final class LayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;

    public LayoutObserver(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        LottieAnimationView animation = ((SettingsFragment) owner).demoAnimation;
        // Waits until the view has a real width and skips a view that is already playing, so later
        // layout passes do not restart it.
        if (animation != null && animation.getWidth() > 0 && !animation.isAnimating()) {
            animation.playAnimation();
        }
    }
}
