// Stand-in for a minified AndroidX core class (ColorStateList inflation, off the job path).
package H2;

import android.content.Context;
import android.content.res.ColorStateList;

public class x_2 {
    public static ColorStateList y(Context context, int id) {
        return null;
    }
}
