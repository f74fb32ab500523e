// Stand-in for a minified library helper class (drawables, analytics SDK preferences; off the job path).
package Z2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

public class G_2 {
    public static Drawable w(Context context, int id) {
        return null;
    }

    public static String A(Context context) {
        return null;
    }

    public static SharedPreferences B(Context context) {
        return null;
    }
}
