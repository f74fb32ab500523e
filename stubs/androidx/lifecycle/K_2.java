// Stand-in for a minified AndroidX lifecycle class (saved-state attach helper, off the job path).
package androidx.lifecycle;

public class K_2 {
    public static void a(P_2 viewModel, Object registry, Object lifecycle) {
    }
}
