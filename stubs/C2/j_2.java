// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package C2;

public class j_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
