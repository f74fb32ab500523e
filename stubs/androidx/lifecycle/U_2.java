// Stand-in for a minified AndroidX lifecycle class (ViewModelStore, off the job path).
package androidx.lifecycle;

import java.util.HashMap;

public class U_2 {
    public final HashMap<String, P_2> a = new HashMap<>();
}
