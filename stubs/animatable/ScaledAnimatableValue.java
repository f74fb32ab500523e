// Stand-in for Lottie animation-parsing library code merged into the app (off the job path).
package animatable;

public class ScaledAnimatableValue {
    public ScaledAnimatableValue(Object keyframes) {
    }
}
