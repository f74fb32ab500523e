// Stand-in for a minified AndroidX fragment class (special-effects operation, off the job path).
package androidx.fragment.app;

public class V_2 {
}
