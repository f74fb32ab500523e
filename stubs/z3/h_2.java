// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package z3;

import java.util.List;

public abstract class h_2 {
    public final Q2.e_2 b;

    public h_2(F3.o_2 storageManager, Q2.e_2 owner) {
        this.b = owner;
    }

    public abstract List h();
}
