// Stand-in for a minified analytics SDK class (off the job path).
package z1;

public class e_2 {
    public static void h() {
    }

    public static void g(Object task) {
    }
}
