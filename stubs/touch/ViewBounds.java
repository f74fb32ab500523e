// Stand-in for a minified button-bar touch-area helper merged into the app (off the job path).
package touch;

import android.graphics.Rect;
import android.view.View;

public class ViewBounds {
    public static Rect getRelativeBounds(View parent, View child) {
        return new Rect();
    }
}
