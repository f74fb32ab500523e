// Stand-in for a minified AndroidX lifecycle class (MutableCreationExtras, off the job path).
package h0;

import java.util.HashMap;

public class c_2 extends b_2 {
    public final HashMap<Object, Object> a = new HashMap<>();

    public c_2(b_2 initial) {
    }
}
