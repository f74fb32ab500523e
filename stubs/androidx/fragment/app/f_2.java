// Stand-in for a minified AndroidX fragment class (off the job path).
package androidx.fragment.app;

public class f_2 {
    public void j() {
    }
}
