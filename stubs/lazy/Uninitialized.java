// Stand-in for Kotlin stdlib lazy classes merged into the app (off the job path).
package lazy;

public class Uninitialized {
    public static final Uninitialized INSTANCE = new Uninitialized();
}
