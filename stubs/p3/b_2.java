// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package p3;

public class b_2 {
}
