// Stand-in for a minified AndroidX lifecycle class (saved-state ViewModel factory, off the job path).
package androidx.lifecycle;

public class N_2 implements T_2 {
    public Object d;
    public Object e;
}
