// Stand-in for Kotlin stdlib range helpers merged into the app (off the job path).
package ranges;

public class SoundPlayListener {
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
