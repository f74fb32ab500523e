// Stand-in for a minified AppCompat interface (off the job path).
package o;

public interface e1_2 {
}
