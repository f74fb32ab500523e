// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package q2;

public class r {
    public static final r a = new r();
}
