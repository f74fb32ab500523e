/*
 * Holds the animated parts of a layer transform (anchor, position, scale, rotation, skew with its
 * axis, and three opacities) and turns their current values into one android Matrix. The
 * constructor builds each animation from its TransformData entry or leaves it null.
 * addAnimationsToList and setListeners connect the animations to a target and a listener, and
 * applyValueCallback can attach a value cache later. getMatrix and getMatrixForRepeater both
 * rebuild the same transformMatrix on every call, so a caller that keeps the result sees it change
 * on the next call.
 */
package app.keyframe;

import app.callback.ForkValueCallback;

import app.model.TransformData;
import app.model.ValueData;

import app.property.AnimProperty;

import app.value.ScaleValue;

import app.view.AnimationTarget;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;

public final class AnimatedTransform {
    public final Matrix transformMatrix = new Matrix();
    public KeyframeAnimation anchorPoint;
    public KeyframeAnimation position;
    public KeyframeAnimation scale;
    public KeyframeAnimation rotation;
    /**
     * Typed as AlphaProvider because getMatrix reads it through getFloatValue as an angle in
     * degrees.
     */
    public AlphaProvider skew;
    public final Matrix skewMatrixX;
    public final Matrix skewMatrixY;
    public final Matrix skewMatrixZ;
    /**
     * Scratch space for nine Matrix entries in the row-major order of Matrix.setValues, shared by
     * the three skew matrices while getMatrix fills them.
     */
    public final float[] skewValues;
    public AlphaProvider skewAxis;
    public KeyframeAnimation opacity;
    public KeyframeAnimation startOpacity;
    public KeyframeAnimation endOpacity;

    public AnimatedTransform(TransformData data) {
        this.anchorPoint = data.anchorPoint == null ? null : data.anchorPoint.createAnimation();
        this.position = data.position == null ? null : data.position.createAnimation();
        this.scale = data.scale == null ? null : data.scale.createAnimation();
        this.rotation = data.rotation == null ? null : data.rotation.createAnimation();
        ValueData skewData = data.skew;
        // The cast requires the skew data to produce an AlphaProvider; any other animation type
        // throws ClassCastException here.
        this.skew = skewData == null ? null : (AlphaProvider) skewData.createAnimation();
        // the skew matrices are only needed when a skew is animated
        if (this.skew != null) {
            this.skewMatrixX = new Matrix();
            this.skewMatrixY = new Matrix();
            this.skewMatrixZ = new Matrix();
            this.skewValues = new float[9];
        } else {
            // Without a skew these stay null; getMatrix reads them only inside its skew != null
            // branch, and resetSkewValues must not run in that case.
            this.skewMatrixX = null;
            this.skewMatrixY = null;
            this.skewMatrixZ = null;
            this.skewValues = null;
        }
        this.skewAxis = data.skewAxis == null ? null : (AlphaProvider) data.skewAxis.createAnimation();
        if (data.opacity != null) {
            this.opacity = data.opacity.createAnimation();
        }
        if (data.startOpacity != null) {
            this.startOpacity = data.startOpacity.createAnimation();
        } else {
            this.startOpacity = null;
        }
        if (data.endOpacity != null) {
            this.endOpacity = data.endOpacity.createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * Passes all nine fields, null ones included, so how a missing animation is treated is left to
     * addAnimation.
     */
    public final void addAnimationsToList(AnimationTarget target) {
        target.addAnimation(this.opacity);
        target.addAnimation(this.startOpacity);
        target.addAnimation(this.endOpacity);
        target.addAnimation(this.anchorPoint);
        target.addAnimation(this.position);
        target.addAnimation(this.scale);
        target.addAnimation(this.rotation);
        target.addAnimation(this.skew);
        target.addAnimation(this.skewAxis);
    }

    public final void setListeners(BaseKeyframeAnimation.AnimationListener listener) {
        if (this.opacity != null) {
            this.opacity.addListener(listener);
        }
        if (this.startOpacity != null) {
            this.startOpacity.addListener(listener);
        }
        if (this.endOpacity != null) {
            this.endOpacity.addListener(listener);
        }
        if (this.anchorPoint != null) {
            this.anchorPoint.addListener(listener);
        }
        if (this.position != null) {
            this.position.addListener(listener);
        }
        if (this.scale != null) {
            this.scale.addListener(listener);
        }
        if (this.rotation != null) {
            this.rotation.addListener(listener);
        }
        if (this.skew != null) {
            this.skew.addListener(listener);
        }
        if (this.skewAxis != null) {
            this.skewAxis.addListener(listener);
        }
    }

    /**
     * Returns true when the property is handled here and the cache has been attached, otherwise
     * false. Anchor point, position, scale, rotation and the Integer 3 key always succeed: a
     * missing animation is replaced by a StaticKeyframe holding a default value for the cache to
     * override. Start and end opacity, skew and skew axis succeed only when their animation
     * already exists; if it is null, the chain falls through to the last branch and returns false.
     */
    public final boolean applyValueCallback(ForkValueCallback resCache, Object property) {
        if (property == AnimProperty.ANCHOR_POINT) {
            if (this.anchorPoint == null) {
                this.anchorPoint = new StaticKeyframe(resCache, new PointF());
            } else {
                this.anchorPoint.setResCache(resCache);
            }
            return true;
        } else if (property == AnimProperty.POSITION) {
            if (this.position == null) {
                this.position = new StaticKeyframe(resCache, new PointF());
            } else {
                this.position.setResCache(resCache);
            }
            return true;
        } else if (property == AnimProperty.SCALE) {
            if (this.scale == null) {
                this.scale = new StaticKeyframe(resCache, new ScaleValue());
            } else {
                this.scale.setResCache(resCache);
            }
            return true;
        } else if (property == AnimProperty.ROTATION) {
            if (this.rotation == null) {
                // The default must be a Float, because getMatrix reads a StaticKeyframe rotation
                // by casting getValue to Float.
                this.rotation = new StaticKeyframe(resCache, 0f);
            } else {
                this.rotation.setResCache(resCache);
            }
            return true;
        } else if (property == Integer.valueOf(3)) {
            if (this.opacity == null) {
                this.opacity = new StaticKeyframe(resCache, 100);
            } else {
                this.opacity.setResCache(resCache);
            }
            return true;
        } else if (property == AnimProperty.START_OPACITY && this.startOpacity != null) {
            if (this.startOpacity == null) {
                this.startOpacity = new StaticKeyframe(resCache, 100);
                return true;
            }
            this.startOpacity.setResCache(resCache);
            return true;
        } else if (property == AnimProperty.END_OPACITY && this.endOpacity != null) {
            if (this.endOpacity == null) {
                this.endOpacity = new StaticKeyframe(resCache, 100);
                return true;
            }
            this.endOpacity.setResCache(resCache);
            return true;
        } else if (property == AnimProperty.SKEW && this.skew != null) {
            if (this.skew == null) {
                this.skew = new AlphaProvider(Collections.singletonList(new Keyframe(0f)));
            }
            this.skew.setResCache(resCache);
            return true;
        } else if (property != AnimProperty.SKEW_AXIS || this.skewAxis == null) {
            return false;
        } else {
            if (this.skewAxis == null) {
                this.skewAxis = new AlphaProvider(Collections.singletonList(new Keyframe(0f)));
            }
            this.skewAxis.setResCache(resCache);
            return true;
        }
    }

    /**
     * Assumes skewValues was allocated, which is the case only when skew is non-null.
     */
    public final void resetSkewValues() {
        for (int i = 0; i < 9; i++) {
            this.skewValues[i] = 0.0f;
        }
    }

    /**
     * Builds the matrix by pre-concatenating, so the steps act on a point in reverse order: shift
     * by minus the anchor, then scale, skew, rotate, and finally translate by position. Identity
     * steps are skipped without changing the result. With anchor (5,0), rotation 90 and position
     * (10,0), the point (5,0) goes to (0,0), stays there under the rotation, and ends at (10,0).
     */
    public final Matrix getMatrix() {
        Matrix matrix = this.transformMatrix;
        matrix.reset();
        if (this.position != null) {
            PointF position = (PointF) this.position.getValue();
            if (!(position.x == 0.0f && position.y == 0.0f)) {
                matrix.preTranslate(position.x, position.y);
            }
        }
        if (this.rotation != null) {
            // A StaticKeyframe rotation yields a boxed Float; any other rotation animation must be
            // an AlphaProvider, or the cast throws.
            float rotation = this.rotation instanceof StaticKeyframe ? (Float) this.rotation.getValue() : ((AlphaProvider) this.rotation).getFloatValue();
            if (rotation != 0.0f) {
                matrix.preRotate(rotation);
            }
        }
        if (this.skew != null) {
            // rotate onto the skew axis, shear, then rotate back
            float cos = this.skewAxis == null ? 0.0f : (float) Math.cos(Math.toRadians((double) (90.0f + (-this.skewAxis.getFloatValue()))));
            float sin = this.skewAxis == null ? 1.0f : (float) Math.sin(Math.toRadians((double) (90.0f + (-this.skewAxis.getFloatValue()))));
            float tan = (float) Math.tan((double) Math.toRadians((double) this.skew.getFloatValue()));
            // Clearing between fills is needed because the three matrices set different entries;
            // without it, entry 1 (sin) from the first matrix would remain in the shear matrix.
            resetSkewValues();
            this.skewValues[0] = cos;
            this.skewValues[1] = sin;
            this.skewValues[3] = -sin;
            this.skewValues[4] = cos;
            this.skewValues[8] = 1.0f;
            this.skewMatrixX.setValues(this.skewValues);
            resetSkewValues();
            this.skewValues[0] = 1.0f;
            // Entry 3 is the x coefficient of the y row, so this matrix shears y by tan times x.
            this.skewValues[3] = tan;
            this.skewValues[4] = 1.0f;
            this.skewValues[8] = 1.0f;
            this.skewMatrixY.setValues(this.skewValues);
            resetSkewValues();
            this.skewValues[0] = cos;
            this.skewValues[1] = -sin;
            this.skewValues[3] = sin;
            this.skewValues[4] = cos;
            this.skewValues[8] = 1.0f;
            this.skewMatrixZ.setValues(this.skewValues);
            // Afterwards skewMatrixZ holds Z*Y*X, which acts on a point as X, then the shear, then
            // Z. With no skew axis and a 45 degree skew it is about x' = x - y, y' = y, so (0,1)
            // maps to (-1,1).
            this.skewMatrixY.preConcat(this.skewMatrixX);
            this.skewMatrixZ.preConcat(this.skewMatrixY);
            matrix.preConcat(this.skewMatrixZ);
        }
        if (this.scale != null) {
            ScaleValue scaleValue = (ScaleValue) this.scale.getValue();
            if (!(scaleValue.scaleX == 1.0f && scaleValue.scaleY == 1.0f)) {
                matrix.preScale(scaleValue.scaleX, scaleValue.scaleY);
            }
        }
        if (this.anchorPoint != null) {
            PointF anchorPoint = (PointF) this.anchorPoint.getValue();
            if (!(anchorPoint.x == 0.0f && anchorPoint.y == 0.0f)) {
                matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }
        return matrix;
    }

    /**
     * Compounds position, scale and rotation repeatCount times for one repeated copy. Skew and the
     * anchor offset are not applied; the anchor serves only as the rotation pivot. For position
     * (10,0), scale 0.5 and rotation 15 with repeatCount 3, it translates by (30,0), scales by
     * 0.125 and rotates 45 degrees. A repeatCount of 0 gives the identity.
     */
    public final Matrix getMatrixForRepeater(float repeatCount) {
        PointF point = this.position == null ? null : (PointF) this.position.getValue();
        ScaleValue scale = this.scale == null ? null : (ScaleValue) this.scale.getValue();
        Matrix matrix = this.transformMatrix;
        matrix.reset();
        if (point != null) {
            matrix.preTranslate(point.x * repeatCount, point.y * repeatCount);
        }
        if (scale != null) {
            matrix.preScale((float) Math.pow((double) scale.scaleX, (double) repeatCount), (float) Math.pow((double) scale.scaleY, (double) repeatCount));
        }
        if (this.rotation != null) {
            // Unlike getMatrix, this casts getValue straight to Float, so it needs a rotation
            // animation whose value is a Float.
            float rotationValue = (Float) this.rotation.getValue();
            PointF anchor = this.anchorPoint == null ? null : (PointF) this.anchorPoint.getValue();
            float pivotX = anchor == null ? 0.0f : anchor.x;
            float pivotY = anchor != null ? anchor.y : 0.0f;
            matrix.preRotate(rotationValue * repeatCount, pivotX, pivotY);
        }
        return matrix;
    }
}
