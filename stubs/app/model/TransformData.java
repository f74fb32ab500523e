// Stand-in for a minified Lottie animatable transform (off the job path).
package app.model;

public class TransformData {
    public ValueData anchorPoint, position, scale, rotation, skew, skewAxis, opacity, startOpacity, endOpacity;
}
