// Stand-in for a minified Lottie keyframe (off the job path).
package app.value;

public class KeyframeValue {
    public KeyframeValue(Object value) {
    }
}
