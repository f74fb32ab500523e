// Stand-in for a minified Lottie animatable value (off the job path).
package app.model;

import app.keyframe.AnimDrawable;

public class ValueData {
    public AnimDrawable createAnimation() {
        return null;
    }
}
