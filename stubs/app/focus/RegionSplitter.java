// Stand-in for a Material focus helper merged into the app (off the job path).
package app.focus;

import android.graphics.Rect;

public class RegionSplitter {
    public RegionSplitter(int orientation, Rect bounds) {
    }

    public Object split(Rect previous, Rect current, Rect next) {
        return null;
    }
}
