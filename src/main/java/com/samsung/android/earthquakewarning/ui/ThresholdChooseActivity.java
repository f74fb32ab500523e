/*
 * Builds a screen with two single-choice lists of intensity thresholds, one for day and one for
 * night. onCreate fills both lists with the same four values and reads each saved choice from
 * system settings. When nothing is stored it falls back to 2.0 for day and 3.0 for night. Each
 * list gets a ThresholdSaver as its selection listener, and the two savers differ only in the
 * index passed to them, 0 for day and 1 for night.
 */
package com.samsung.android.earthquakewarning.ui;

import app.base.BaseActivity;
import app.threshold.ThresholdItem;
import com.samsung.android.view.SemView;
import app.earthquake.ui.InfoListAdapter;
import app.earthquake.ui.ThresholdSaver;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.earthquakewarning.R;

import java.util.ArrayList;

public class ThresholdChooseActivity extends BaseActivity {

    public ThresholdSaver dayListener;
    public ThresholdSaver nightListener;
    public final ArrayList dayItems = new ArrayList();
    public final ArrayList nightItems = new ArrayList();
    public static final int defaultPosition = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupActionBar();
        setTitle(R.string.menu_title_intensity_settings);
        setContentView(R.layout.activity_threshold);
        View findViewById = findViewById(R.id.threshold_main_panel);
        if (findViewById != null) {
            SemView.semSetRoundedCorners(findViewById, 15);
            SemView.semSetRoundedCornerColor(findViewById, 15, getResources().getColor(R.color.panel_background));
        }
        // The second argument tells the two savers apart; each one is attached only to the list
        // with the matching index.
        dayListener = new ThresholdSaver(this, 0);
        nightListener = new ThresholdSaver(this, 1);

        // str is the day default and str2 the night default; both are also used as item values, so
        // a fallback selection names an existing row.
        String str = "2.0";
        String str2 = "3.0";
        // Each list holds 1.0, 2.0, 3.0 and 4.0 in that order, each paired with a description
        // string.
        dayItems.add(new ThresholdItem("1.0", getString(R.string.threshold_desc_less)));
        dayItems.add(new ThresholdItem(str, getString(R.string.threshold_desc_default)));
        dayItems.add(new ThresholdItem(str2, getString(R.string.threshold_desc_more)));
        dayItems.add(new ThresholdItem("4.0", getString(R.string.threshold_desc_most)));
        nightItems.add(new ThresholdItem("1.0", getString(R.string.threshold_desc_less)));
        nightItems.add(new ThresholdItem(str, getString(R.string.threshold_desc_default)));
        nightItems.add(new ThresholdItem(str2, getString(R.string.threshold_desc_more)));
        nightItems.add(new ThresholdItem("4.0", getString(R.string.threshold_desc_most)));
        ((TextView) findViewById(R.id.threshold_title_day)).setText(getString(R.string.day) + getString(R.string.time));
        ((TextView) findViewById(R.id.threshold_title_night)).setText(getString(R.string.night) + getString(R.string.time_night));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.threshold_day_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        InfoListAdapter threshold_day_list = new InfoListAdapter(0);
        // Stored thresholds fall back to the defaults when unset.
        String prefString = Settings.System.getString(getContentResolver(), "eqw_settings_threshold");
        // For example, an unset or empty eqw_settings_threshold passes 2.0 to the adapter, while a
        // stored "4.0" is passed as is.
        threshold_day_list.setSelectedValue(!TextUtils.isEmpty(prefString) ? prefString : str);
        threshold_day_list.setItems(dayItems);
        threshold_day_list.setListener(dayListener);
        recyclerView.setAdapter(threshold_day_list);
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.threshold_night_list);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        InfoListAdapter threshold_night_list = new InfoListAdapter(0);
        String prefString2 = Settings.System.getString(getContentResolver(), "eqw_settings_threshold_night");
        // Night reads a separate key and falls back to 3.0, not to the day default.
        threshold_night_list.setSelectedValue(!TextUtils.isEmpty(prefString2) ? prefString2 : str2);
        threshold_night_list.setItems(nightItems);
        threshold_night_list.setListener(nightListener);
        recyclerView2.setAdapter(threshold_night_list);
    }
}
