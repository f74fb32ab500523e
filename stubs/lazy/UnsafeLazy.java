// Stand-in for Kotlin stdlib lazy classes merged into the app (off the job path).
package lazy;

public class UnsafeLazy implements LazyValue {
    public kotlin.jvm.functions.Function0 initializer;
    public Object value;
}
