// Stand-in for Kotlin stdlib lazy classes merged into the app (off the job path).
package lazy;

public class LockedLazy implements LazyValue {
    public LockedLazy(kotlin.jvm.functions.Function0 initializer) {
    }
}
