// Stand-in for a minified AndroidX lifecycle class (empty CreationExtras, off the job path).
package h0;

public class a_2 extends b_2 {
    public static final a_2 b = new a_2();
}
