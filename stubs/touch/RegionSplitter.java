// Stand-in for a minified button-bar touch-area helper merged into the app (off the job path).
package touch;

import android.graphics.Rect;

public class RegionSplitter {
    public RegionSplitter(int orientation, Rect bounds) {
    }

    public Object split(Rect previous, Rect current, Rect next) {
        return null;
    }
}
