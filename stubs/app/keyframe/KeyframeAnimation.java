// Stand-in for a minified Lottie keyframe animation (BaseKeyframeAnimation, off the job path).
package app.keyframe;

import app.callback.ForkValueCallback;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public class KeyframeAnimation {
    public ForkValueCallback resCache;

    public KeyframeAnimation(List keyframes) {
    }

    public void setResCache(ForkValueCallback resCache) {
        this.resCache = resCache;
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    }

    public float getEndProgress() {
        return 0f;
    }

    /**
     * Always null here; BaseKeyframeAnimation interpolates its keyframes at the current progress.
     */
    public Object getValue() {
        return null;
    }

    public Object getValueAt(Keyframe keyFrame, float progress) {
        return null;
    }

    public void release() {
    }
}
