// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package w3;

public class e_2 {
    public static e_2 e(Q2.e_2 descriptor) {
        return new e_2();
    }

    public Object e() {
        return null;
    }
}
