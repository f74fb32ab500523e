/*
 * Shows one earthquake event on a map with its details. loadEqInfo decodes the event from the JSON
 * string extra eqinfo_key with Gson and points the shared formatter at it; it finishes the
 * activity when the extra is missing or empty. populateViews then sets up the map, marker and
 * camera and fills the text views from the event and the formatter. onCreate runs the two in that
 * order around setContentView, and onNewIntent reruns them for a new event. The pause, resume and
 * destroy callbacks are forwarded to the map view.
 */
package com.samsung.android.earthquakewarning.ui.history;

import app.base.BaseActivity;
import app.quake.core.EqInfoFormatter;
import app.analytics.EqwUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.samsung.android.earthquakewarning.R;
import com.samsung.android.earthquakewarning.data.EQInfo;

import java.math.BigDecimal;

public class WarningDetailActivity extends BaseActivity {

    /**
     * One formatter serves the activity's lifetime; loadEqInfo swaps its event and resets its
     * three cached strings to empty for each new intent.
     */
    public final EqInfoFormatter detailFormatter = new EqInfoFormatter(8);
    public MapView mapView;
    public EQInfo eqInfo;
    public static final int defaultValue = 0;

    public final void loadEqInfo() {
        Intent intent = getIntent();
        if (intent == null || !intent.hasExtra("eqinfo_key") || TextUtils.isEmpty(intent.getStringExtra("eqinfo_key"))) {
            EqwUtils.logError("WarningDetailActivity", "data error");
            finish();
            return;
        }
        eqInfo = new Gson().fromJson(intent.getStringExtra("eqinfo_key"), EQInfo.class);
        EqInfoFormatter formatter = detailFormatter;
        formatter.info = eqInfo;
        formatter.cachedSummary = "";
        formatter.cachedTime = "";
        formatter.cachedExtra = "";
        EqwUtils.logDebugIfDebugBuild("WarningDetailActivity", "EqInfo:" + eqInfo);
    }

    public final void populateViews() {
        mapView = (MapView) findViewById(R.id.map);
        // The map view is looked up and created before the finishing check because onPause,
        // onResume and onDestroy call it without a null check.
        mapView.onCreate(this, getIntent().getExtras());
        // loadEqInfo finished the activity on a missing extra: there is no event to show.
        if (isFinishing()) return;
        LatLng eqLocation = new LatLng(eqInfo.getLatitude(), eqInfo.getLongitude());
        BitmapDescriptor mapMarker = BitmapDescriptorFactory.fromResource(R.drawable.current_location);
        MarkerOptions markerOptions = new MarkerOptions().position(eqLocation).icon(mapMarker);
        // An event from onNewIntent replaces the earlier marker.
        mapView.getMap().clear();
        mapView.getMap().addOverlay(markerOptions);
        // Center slightly south of the epicenter.
        MapStatusUpdate cameraPosition = MapStatusUpdateFactory.newLatLng(new LatLng(eqInfo.getLatitude() - 0.005, eqInfo.getLongitude()));
        mapView.getMap().animateMapStatus(cameraPosition);
        MapStatusUpdate zoomLevel = MapStatusUpdateFactory.zoomTo(16.0f);
        mapView.getMap().animateMapStatus(zoomLevel);
        mapView.showZoomControls(false);
        ((TextView) findViewById(R.id.text_area)).setText(eqInfo.getEpicenter());
        ((TextView) findViewById(R.id.text_area2)).setText(detailFormatter.getSummary());
        ((TextView) findViewById(R.id.text_loc)).setText(getString(R.string.latitude_longitude, new Object[]{"" + eqInfo.getLatitude(), "" + eqInfo.getLongitude()}));
        ((TextView) findViewById(R.id.text_time)).setText(detailFormatter.formatTime("yyyy-MM-dd HH:mm:ss"));
        ((TextView) findViewById(R.id.text_intensity)).setText(getString(R.string.unit_seismic_intensity, detailFormatter.getIntensityText(this)));
        ((TextView) findViewById(R.id.text_distance)).setText(getString(R.string.unit_kilometer, "" + new BigDecimal(((EQInfo) detailFormatter.info).getDistance()).setScale(2, BigDecimal.ROUND_DOWN).toString()));
        ((TextView) findViewById(R.id.text_info)).setText(detailFormatter.getDepthText());
        ((TextView) findViewById(R.id.text_countdown)).setText(getResources().getQuantityString(R.plurals.eq_countdown_seconds,
                (int) eqInfo.getCountdown(), Integer.valueOf((int) eqInfo.getCountdown())));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // loadEqInfo runs before the layout exists; if it finishes the activity, populateViews
        // still runs but stops after the map setup.
        loadEqInfo();
        setContentView(R.layout.activity_detail);
        setTitle(R.string.disaster_details);
        setupActionBar();
        populateViews();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EqwUtils.logInfo("WarningDetailActivity", "onNewIntent");
        setIntent(intent);
        loadEqInfo();
        populateViews();
    }

    @Override
    public final void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        mapView.onResume();
    }
}
