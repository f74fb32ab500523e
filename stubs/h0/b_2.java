// Stand-in for a minified AndroidX lifecycle class (CreationExtras, off the job path).
package h0;

public class b_2 {
}
