// Stand-in for the Baidu map SDK (not served): keeps its overlays and map status (centre, zoom) for tests.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public final List<MarkerOptions> overlays = new ArrayList<>();
    public LatLng target;
    public float zoom;

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != 0) {
            zoom = update.zoom;
        }
    }
}
