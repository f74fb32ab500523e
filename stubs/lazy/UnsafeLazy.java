// Stand-in for Kotlin stdlib lazy classes merged into the app (off the job path).
package lazy;

public class UnsafeLazy implements LazyValue {
    public functions.Initializer initializer;
    public Object value;
}
