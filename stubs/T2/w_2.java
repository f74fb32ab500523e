// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package T2;

public interface w_2 {
}
