// Stand-in for the Baidu map SDK (not served): keeps its overlays (markers) for tests.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public final List<MarkerOptions> overlays = new ArrayList<>();

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }

    public void clear() {
        overlays.clear();
    }

    /**
     * Ignored here; Baidu's map moves by the update.
     */
    public void animateMapStatus(MapStatusUpdate update) {
    }
}
