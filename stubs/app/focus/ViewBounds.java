// Stand-in for a Material focus helper merged into the app (off the job path).
package app.focus;

import android.graphics.Rect;
import android.view.View;

public class ViewBounds {
    public static Rect getRelativeBounds(View parent, View child) {
        return new Rect();
    }
}
