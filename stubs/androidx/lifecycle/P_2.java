// Stand-in for a minified AndroidX lifecycle class (ViewModel, off the job path).
package androidx.lifecycle;

public class P_2 {
    public void b() {
    }
}
