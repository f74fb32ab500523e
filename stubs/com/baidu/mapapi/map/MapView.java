// Stand-in for the Baidu map SDK (not served): a plain view holding one BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Context context, Bundle bundle) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing here; Baidu's MapView shows or hides its zoom buttons.
     */
    public void showZoomControls(boolean show) {
    }
}
