// Stand-in for a minified Lottie keyframe animation listener (off the job path).
package app.keyframe;

public interface VisibilityCallback {
    void syncVisibility();
}
