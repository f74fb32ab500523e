// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package callbacks;

public class NoOpCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
