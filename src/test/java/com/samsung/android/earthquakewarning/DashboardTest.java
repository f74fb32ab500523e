/*
 * Checks the dashboard's SettingsFragment: the master switch against the eqw_settings_switch
 * system setting, the location notice, the agreement chain that turns the warning on, the
 * confirmation for turning it off, and the entries and menu items that start other screens. start
 * stores the switch value and a fresh cached config, sets location mode, then builds the activity,
 * so each test sees only the state it seeded. Agreement results are fed back with receiveResult in
 * the order the activity starts the pages. The periodic config job under id 512 is checked in
 * JobScheduler.
 */
package com.samsung.android.earthquakewarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import app.earthquake.ui.SettingsFragment;

import com.google.gson.Gson;
import com.samsung.android.earthquakewarning.data.ConfigInfo;
import com.samsung.android.earthquakewarning.service.ConfigFetchJobService;
import com.samsung.android.earthquakewarning.ui.AboutActivity;
import com.samsung.android.earthquakewarning.ui.AgreementActivity;
import com.samsung.android.earthquakewarning.ui.DashboardActivity;
import com.samsung.android.earthquakewarning.ui.WarningDemoActivity;
import com.samsung.android.earthquakewarning.ui.WarningIntroductionActivity;
import com.samsung.android.earthquakewarning.ui.WarningSettingsActivity;
import com.samsung.android.earthquakewarning.ui.history.WarningHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard, its entries and menu, and the master switch. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    /**
     * Job id 512 is the config job, which switching on schedules and switching off cancels.
     */
    private final JobScheduler jobs = app.getSystemService(JobScheduler.class);
    private DashboardActivity activity;

    /**
     * Can be called twice in one test; the second call rebuilds the activity, replaces the field
     * and reads the newly stored value.
     */
    private SettingsFragment start(int stored, boolean location) {
        Settings.System.putInt(resolver, "eqw_settings_switch", stored);
        // A fresh cached config, so the config check of onResume fetches nothing.
        app.getSharedPreferences("eqw_pers", 0).edit().putString("eqw_config",
                new Gson().toJson(new ConfigInfo(System.currentTimeMillis(), false, 0, 0, 0))).commit();
        // Set before the activity is built, so the fragment's first check of location mode already
        // sees this value.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(location);
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // contentFragment is read from the activity after setup has attached it.
        return activity.contentFragment;
    }

    private Intent agreement(int type) {
        // Takes the next intent started for a result, so the calls must follow the order in which
        // the chain starts its pages.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AgreementActivity.class.getName(), next.intent.getComponent().getClassName());
        // The page type travels as the int extra "type"; -1 means the extra is missing and fails
        // the check.
        assertEquals(type, next.intent.getIntExtra("type", -1));
        return next.intent;
    }

    @Test
    public void switchShowsStoredValue() {
        SettingsFragment on = start(1, true);
        assertTrue(on.warningSwitch.isChecked());
        assertEquals(app.getString(R.string.warning_switch_summary_on), on.warningSwitch.getSummary());
        SettingsFragment off = start(0, true);
        assertFalse(off.warningSwitch.isChecked());
        assertEquals(app.getString(R.string.warning_switch_summary_off), off.warningSwitch.getSummary());
    }

    @Test
    public void locationNoticeFollowsLocationMode() {
        SettingsFragment fragment = start(0, false);
        assertTrue(fragment.locationNotice.isVisible());
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        // The broadcast reaches the fragment's receiver only when the main looper runs, hence the
        // idle that follows.
        app.sendBroadcast(new Intent(LocationManager.MODE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.locationNotice.isVisible());
    }

    @Test
    public void switchOnRunsAgreementChain() {
        SettingsFragment fragment = start(0, true);
        // A cancel on the first page leaves the warning off.
        fragment.warningSwitch.performClick();
        // Cancelling page 1 leaves the switch, the setting and the job all unchanged.
        shadowOf(activity).receiveResult(agreement(1), Activity.RESULT_CANCELED, null);
        assertFalse(fragment.warningSwitch.isChecked());
        assertEquals(0, Settings.System.getInt(resolver, "eqw_settings_switch", 0));
        assertNull(jobs.getPendingJob(512));
        // OK on each page (no result data, as AgreementActivity sets it): types 1, 2, then 0.
        fragment.warningSwitch.performClick();
        shadowOf(activity).receiveResult(agreement(1), Activity.RESULT_OK, null);
        shadowOf(activity).receiveResult(agreement(2), Activity.RESULT_OK, null);
        // After two OKs the setting is still 0; only the last page, type 0, turns the warning on.
        assertEquals(0, Settings.System.getInt(resolver, "eqw_settings_switch", 0));
        shadowOf(activity).receiveResult(agreement(0), Activity.RESULT_OK, null);
        assertTrue(fragment.warningSwitch.isChecked());
        assertEquals(1, Settings.System.getInt(resolver, "eqw_settings_switch", 0));
        // eqw_first_settings_switch is written as 0 when the chain completes, and the default of 1
        // would show it was never written.
        assertEquals(0, Settings.System.getInt(resolver, "eqw_first_settings_switch", 1));
        JobInfo job = jobs.getPendingJob(512);
        assertEquals(ConfigFetchJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
    }

    @Test
    public void switchOffThroughDialog() {
        SettingsFragment fragment = start(1, true);
        // The job is scheduled first so its cancellation on switch-off can be observed.
        jobs.schedule(new JobInfo.Builder(512, new ComponentName(app, ConfigFetchJobService.class))
                .setPeriodic(86400000L).build());
        fragment.warningSwitch.performClick();
        // Turning the switch off asks for confirmation, and the positive button applies it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.warningSwitch.isChecked());
        assertEquals(0, Settings.System.getInt(resolver, "eqw_settings_switch", 1));
        assertNull(jobs.getPendingJob(512));
    }

    @Test
    public void entriesStartTheirScreens() {
        SettingsFragment fragment = start(0, true);
        // Each key is paired with what its started intent must match: an activity class name, an
        // intent action, or for find_refuge the data URI scheme.
        Object[][] entries = {
                {"warning_demo", WarningDemoActivity.class.getName()},
                {"warning_setting", WarningSettingsActivity.class.getName()},
                {"warning_history", WarningHistoryActivity.class.getName()},
                {"warning_intro", WarningIntroductionActivity.class.getName()},
                {"emergency_contacts", "com.samsung.contacts.action.SHOW_EMERGENCY_GROUP"},
                {"emergency_information", "com.samsung.contacts.action.SHOW_MY_EMERGENCY_DETAIL"},
                {"find_refuge", "androidamap"}};
        for (Object[] entry : entries) {
            fragment.findPreference((String) entry[0]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Takes the component class if set, otherwise the data scheme, otherwise the action,
            // to cover the three kinds of entry.
            String target = started.getComponent() != null ? started.getComponent().getClassName()
                    : started.getData() != null ? started.getData().getScheme() : started.getAction();
            // The key is the assertion message, so a failure names the entry.
            assertEquals((String) entry[0], entry[1], target);
        }
    }

    @Test
    public void aboutMenuItemStartsAbout() {
        start(0, true);
        // Idling lets the options menu be created before the test searches it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.quake_map));
        // performIdentifierAction returns true only if the about item was handled.
        assertTrue(shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.about, 0));
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
