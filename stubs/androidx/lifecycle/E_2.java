// Stand-in for a minified AndroidX lifecycle class (process lifecycle owner, off the job path).
package androidx.lifecycle;

public class E_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public E_2 f;

    public void d(m_2 event) {
    }
}
