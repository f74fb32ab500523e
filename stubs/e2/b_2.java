// Stand-in for a minified analytics SDK class (off the job path).
package e2;

import android.content.Context;

public class b_2 {
    public static Object u(Context context, int type, Object config) {
        return null;
    }
}
