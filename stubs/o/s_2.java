// Stand-in for a minified AppCompat class (AppCompatDrawableManager, off the job path).
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class s_2 {
    public s_2 a;

    public static s_2 a() {
        return new s_2();
    }

    public Drawable c(Context context, int id, boolean failIfNotKnown) {
        return null;
    }
}
