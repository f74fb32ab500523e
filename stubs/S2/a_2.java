// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package S2;

public class a_2 implements d {
    public static final a_2 c = new a_2();
}
