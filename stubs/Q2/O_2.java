// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package Q2;

public class O_2 {
    public static N_2 a;
}
