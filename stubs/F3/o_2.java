// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package F3;

public interface o_2 {
}
