// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package Q2;

public interface N_2 {
}
