// Stand-in for Kotlin stdlib lazy classes merged into the app (off the job path).
package lazy;

public class LockedLazy implements LazyValue {
    public LockedLazy(functions.Initializer initializer) {
    }
}
