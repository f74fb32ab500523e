// Stand-in for a minified AndroidX fragment class (off the job path).
package androidx.fragment.app;

public class w_2 {
    public w_2 d;

    public void M() {
    }
}
