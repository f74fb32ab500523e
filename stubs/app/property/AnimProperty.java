// Stand-in for a minified Lottie property key table (off the job path).
package app.property;

public class AnimProperty {
    public static final Object ANCHOR_POINT = new Object(), POSITION = new Object(), SCALE = new Object(),
            ROTATION = new Object(), START_OPACITY = new Object(), END_OPACITY = new Object(),
            SKEW = new Object(), SKEW_AXIS = new Object();
}
