// Stand-in for AndroidX appcompat drawable-manager code merged into the app (off the job path).
package support;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableManager {
    public static DrawableManager get() {
        return new DrawableManager();
    }

    /**
     * Always null; AppCompat's loads the drawable.
     */
    public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
        return null;
    }
}
