// Stand-in for a minified Lottie float keyframe animation (off the job path).
package app.keyframe;

import java.util.List;

public class AlphaProvider extends KeyframeAnimation {
    public AlphaProvider(List keyframes) {
        super(keyframes);
    }

    public float getFloatValue() {
        return 0f;
    }

    public float getAlpha() {
        return 0f;
    }
}
