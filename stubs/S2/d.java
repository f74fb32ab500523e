// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package S2;

public interface d {
}
