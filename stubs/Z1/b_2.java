// Stand-in for a minified analytics SDK class (off the job path).
package Z1;

public class b_2 {
    public Object e;

    public static boolean b(b_2 task) {
        return false;
    }
}
