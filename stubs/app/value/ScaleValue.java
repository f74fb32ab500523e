// Stand-in for a minified Lottie scale value (off the job path).
package app.value;

public class ScaleValue {
    public float scaleX = 1f;
    public float scaleY = 1f;
}
