// Stand-in for ResourcesCompat's font loading (its private loadFont) merged into the app (off the job path).
package support;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public class FontResources {
    /**
     * Always null, whereas ResourcesCompat's loadFont loads the font.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, ResourcesCompat.FontCallback callback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        return null;
    }
}
