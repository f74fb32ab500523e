// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package Q2;

public class o_2 {
    public static o_2 c;
}
