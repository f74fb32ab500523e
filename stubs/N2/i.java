// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package N2;

public class i {
    public i(F3.l_2 storageManager) {
    }

    public void c(boolean flag) {
    }

    public S2.d p() {
        return null;
    }
}
