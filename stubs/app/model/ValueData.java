// Stand-in for a minified Lottie animatable value (off the job path).
package app.model;

import app.keyframe.KeyframeAnimation;

public class ValueData {
    public KeyframeAnimation createAnimation() {
        return null;
    }
}
