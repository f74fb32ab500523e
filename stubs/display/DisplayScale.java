// Stand-in for Lottie animation-parsing library code merged into the app (off the job path).
package display;

public class DisplayScale {
    /**
     * Fixed, unlike Lottie's.
     */
    public static float density() {
        return 1.0f;
    }
}
