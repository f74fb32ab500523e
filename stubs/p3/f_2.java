// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package p3;

public class f_2 {
    public static f_2 e(String name) {
        return new f_2();
    }
}
