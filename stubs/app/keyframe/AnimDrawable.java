// Stand-in for a minified Lottie keyframe animation (off the job path).
package app.keyframe;

import app.callback.SoundResCache;
import app.value.KeyframeValue;

import java.util.List;

public class AnimDrawable {
    public SoundResCache resCache;

    public AnimDrawable(List keyframes) {
    }

    public void setResCache(SoundResCache resCache) {
        this.resCache = resCache;
    }

    public void addListener(VisibilityCallback listener) {
    }

    public float getEndProgress() {
        return 0f;
    }

    public Object getValue() {
        return null;
    }

    public Object getValueAt(KeyframeValue keyFrame, float progress) {
        return null;
    }

    public void release() {
    }
}
