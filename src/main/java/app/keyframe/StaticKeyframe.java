/*
 * Supplies the fixed-value animation that AnimatedTransform.applyValueCallback installs when a
 * property has no animation of its own.
 */
package app.keyframe;

import app.callback.ForkValueCallback;

import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;

// Keyframe animation that always yields one fixed value, passed through the callback.
public final class StaticKeyframe extends KeyframeAnimation {
    public final Object staticValue;

    public StaticKeyframe(ForkValueCallback resCache, Object staticValue) {
        // The keyframe list is empty because the value never comes from keyframes, and getValueAt
        // ignores its arguments for the same reason.
        super(Collections.emptyList());
        setResCache(resCache);
        this.staticValue = staticValue;
    }

    @Override
    public final float getEndProgress() {
        return 1f;
    }

    @Override
    public final Object getValue() {
        return this.resCache.resolve(this.staticValue, this.staticValue);
    }

    @Override
    public final Object getValueAt(Keyframe keyFrame, float currentProgress) {
        return getValue();
    }

    @Override
    public final void release() {
        if (this.resCache != null) {
            super.release();
        }
    }
}
