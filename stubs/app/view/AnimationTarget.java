// Stand-in for a minified Lottie layer that takes animations (off the job path).
package app.view;

import app.keyframe.KeyframeAnimation;

public interface AnimationTarget {
    void addAnimation(KeyframeAnimation animation);
}
