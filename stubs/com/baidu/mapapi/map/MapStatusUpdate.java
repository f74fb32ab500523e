// Stand-in for the Baidu map SDK (not served): a move of the map centre (target) or a zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    public LatLng target;
    public float zoom;
}
