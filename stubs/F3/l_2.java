// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package F3;

public class l_2 {
    public l_2(String debugText) {
    }
}
