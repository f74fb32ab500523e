/*
 * Called from ClickHandler kind 0 when a threshold row is tapped, before the adapter updates its
 * selection. Kind 0 writes the key eqw_settings_threshold and any other kind
 * eqw_settings_threshold_night. The same value is also sent as an analytics log.
 */
package app.earthquake.ui;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.earthquakewarning.ui.ThresholdChooseActivity;

import app.quake.core.Holder;
import analytics.Analytics;

public final class ThresholdSaver {
    public final int kind;
    public final ThresholdChooseActivity activity;

    public ThresholdSaver(ThresholdChooseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Stores the chosen day (kind 0) or night threshold and forwards it.
    public final void save(String value) {
        // The activity serves as the Context that supplies the content resolver.
        Context context = this.activity;
        switch (kind) {
            case 0: {
                Settings.System.putString(context.getContentResolver(), "eqw_settings_threshold", value);
                Analytics analytics = Analytics.getInstance();
                // Both branches build the same payload, differing only in the key: a Holder(20)
                // with one setting entry, turned into a stats map and sent.
                Holder data = new Holder(20);
                data.putSetting("eqw_settings_threshold", value);
                analytics.sendLog(data.buildStatsMap());
                return;
            }
            default: {
                Settings.System.putString(context.getContentResolver(), "eqw_settings_threshold_night", value);
                Analytics analytics = Analytics.getInstance();
                Holder data = new Holder(20);
                data.putSetting("eqw_settings_threshold_night", value);
                analytics.sendLog(data.buildStatsMap());
                return;
            }
        }
    }
}
