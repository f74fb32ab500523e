/*
 * Drives the earthquake warning settings screens under Robolectric and reads the results back from
 * Settings.System, from the shadow activity's next started intent and from the stub Analytics
 * event list. One test clicks preferences in the NotificationFragment of WarningSettingsActivity.
 * The other taps a day row in ThresholdChooseActivity and checks the stored value, the radio state
 * and the logged event. The fixed screen size lets all four threshold rows be laid out, which
 * checkedRow needs.
 */
package com.samsung.android.earthquakewarning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.widget.RadioButton;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import app.earthquake.ui.NotificationFragment;

import com.samsung.android.earthquakewarning.ui.ThresholdChooseActivity;
import com.samsung.android.earthquakewarning.ui.WarningSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The warning settings screen and the day / night thresholds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WarningSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    @Test
    public void entryOpensThresholdsAndLowLevelSwitchWritesSetting() {
        WarningSettingsActivity activity = Robolectric.buildActivity(WarningSettingsActivity.class).setup().get();
        NotificationFragment fragment = (NotificationFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_panel);
        fragment.findPreference("threshold_setting").performClick();
        assertEquals(ThresholdChooseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Preference lowLevel = fragment.findPreference("low_level_noti");
        lowLevel.performClick();
        // The -1 default makes a missing setting fail the check; the first click stores 1 and the
        // second click sets it back to 0.
        assertEquals(1, Settings.System.getInt(resolver, "eqw_settings_low_level_noti", -1));
        lowLevel.performClick();
        assertEquals(0, Settings.System.getInt(resolver, "eqw_settings_low_level_noti", -1));
    }

    @Test
    public void thresholdTapStoresValueAndChecksRow() {
        ThresholdChooseActivity activity = Robolectric.buildActivity(ThresholdChooseActivity.class).setup().get();
        RecyclerView day = activity.findViewById(R.id.threshold_day_list);
        RecyclerView night = activity.findViewById(R.id.threshold_night_list);
        // Nothing stored: day 2.0 (row 1) and night 3.0 (row 2) are checked.
        assertEquals(1, checkedRow(day));
        assertEquals(2, checkedRow(night));
        // Row index 2 holds 3.0, the value asserted below.
        day.getChildAt(2).performClick();
        // Runs the work posted to the main looper, so the stored value and the rebound rows are in
        // place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3.0", Settings.System.getString(resolver, "eqw_settings_threshold"));
        assertEquals(2, checkedRow(day));
        // Takes the last logged event, so the threshold change must be the most recent event sent;
        // an empty list throws here.
        Map event = Analytics.getInstance().events.get(Analytics.getInstance().events.size() - 1);
        assertEquals("st", event.get("t"));
        assertEquals("eqw_settings_threshold=3.0", event.get("sti"));
    }

    /**
     * Returns the index of the one checked radio button, or -1 if none is checked. A second
     * checked row fails the test, and the count check fails when not all four rows are laid out as
     * children.
     */
    private static int checkedRow(RecyclerView list) {
        int checked = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((RadioButton) list.getChildAt(i).findViewById(R.id.radio_button)).isChecked()) {
                assertEquals(-1, checked);
                checked = i;
            }
        }
        assertEquals(4, list.getChildCount());
        return checked;
    }
}
