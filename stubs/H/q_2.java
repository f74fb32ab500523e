// Stand-in for a minified AndroidX core class (ResourcesCompat font loading, off the job path).
package H;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

public class q_2 {
    public static Object a;

    public static Typeface c(Context context, int id, TypedValue value, int style, o.Q_2 callback, boolean a, boolean b) {
        return null;
    }
}
