// Stand-in for a minified AndroidX lifecycle class (default ViewModel factory, off the job path).
package androidx.lifecycle;

public class Q_2 implements T_2 {
    public static Q_2 c;
    public static Object b;
}
