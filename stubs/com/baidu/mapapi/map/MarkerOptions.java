// Stand-in for the Baidu map SDK (not served): a marker, kept with its position.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    public LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Drops the icon, which Baidu's keeps.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
