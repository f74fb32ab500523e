// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package Q2;

public interface e_2 {
    T2.w_2 K0();
}
