// Stand-in for the Baidu map SDK (not served): a marker image, kept as its resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
