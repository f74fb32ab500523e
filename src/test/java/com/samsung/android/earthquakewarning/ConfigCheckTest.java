/*
 * Drives the dashboard's config check and the periodic config job under Robolectric against a
 * local ConfigServer, which serves a temporary JSON file and counts its requests. setUp writes a
 * default body, starts the server, points the eqw.config.url property at it and turns the warning
 * switch on; tearDown stops the server and clears the property. Each test seeds the cached config
 * in the eqw_pers preferences, builds the activity or the job service, then calls settle. settle
 * makes sure the work queued on the TaskWrapper primary executor, and what that work posts back to
 * the main looper, has run before anything is asserted.
 */
package com.samsung.android.earthquakewarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.analytics.TaskWrapper;

import com.samsung.android.earthquakewarning.data.ConfigInfo;
import com.samsung.android.earthquakewarning.service.ConfigFetchJobService;
import com.samsung.android.earthquakewarning.ui.DashboardActivity;
import com.samsung.android.earthquakewarning.utils.ConfigUtils;

import host.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.ExecutorService;

/** Config check on the dashboard and the daily config job, against the local config server. */
@RunWith(RobolectricTestRunner.class)
public class ConfigCheckTest {
    /**
     * One hour in milliseconds, used to place cached timestamps on either side of the one-day
     * freshness limit: 23 * HOUR is still fresh, 25 * HOUR is stale.
     */
    private static final long HOUR = 3600_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private ConfigServer server;
    private File json;

    @Before
    public void setUp() throws Exception {
        // A new temporary file per test, so a body written by serve in one test never reaches
        // another.
        json = File.createTempFile("config", ".json");
        // The default body has no forced update and eos 0, which the no-cache test relies on to
        // show no dialog.
        serve("{\"forceUpdate\":false,\"from\":0,\"to\":0,\"eos\":0}");
        server = new ConfigServer(json);
        // Points the config fetch at the local server; it is set before any test builds an
        // activity or a job.
        System.setProperty("eqw.config.url", server.url());
        // The master switch starts on, so the end-of-service test can see it turned to 0.
        Settings.System.putInt(app.getContentResolver(), "eqw_settings_switch", 1);
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the property leaves the next test's setUp with a new
        // server and URL.
        server.stop();
        System.clearProperty("eqw.config.url");
    }

    /**
     * Rewrites the served file; updateRequiredDialogOpensStorePage calls this after the server
     * exists and expects the new body on the next fetch.
     */
    private void serve(String body) throws Exception {
        Files.write(json.toPath(), body.getBytes("UTF-8"));
    }

    /**
     * Seeds the cached config as JSON under key eqw_config, with from and to fixed at 1. commit is
     * synchronous, so the value is stored before the activity reads it.
     */
    private void cache(long timestamp, boolean forceUpdate, long eos) {
        String config = "{\"timestamp\":" + timestamp + ",\"forceUpdate\":" + forceUpdate
                + ",\"from\":1,\"to\":1,\"eos\":" + eos + "}";
        app.getSharedPreferences("eqw_pers", 0).edit().putString("eqw_config", config).commit();
    }

    /**
     * Reads the cache back through the app's own loader, so the assertions see what the app
     * parsed.
     */
    private ConfigInfo cached() {
        return ConfigUtils.loadConfigInfo(app);
    }

    /** Waits for the disk executor's queued work, then runs what it posted to the main thread. */
    private static void settle() throws Exception {
        ((ExecutorService) TaskWrapper.getInstance().primary).submit(() -> { }).get();
        // Idling only after the executor task has finished matters: idling first would leave the
        // callbacks that task posts unrun.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<DashboardActivity> dashboard() throws Exception {
        // setup runs through resume, so the onResume config check is already queued when settle
        // runs.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        settle();
        return controller;
    }

    private static String title(AlertDialog dialog) {
        // The title is read from the appcompat title view because AlertDialog has no title getter.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void noCacheIsFetchedFromServerAndCached() throws Exception {
        // Taken before the fetch, so a cached timestamp at or after it shows that this run wrote
        // the config.
        long before = System.currentTimeMillis();
        dashboard();
        assertEquals(1, server.requests);
        assertTrue(cached().getTimestamp() >= before);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cacheOlderThanADayIsFetchedAgainFreshOneIsNot() throws Exception {
        // A 23-hour-old cache counts as fresh, so the first resume makes no request.
        cache(System.currentTimeMillis() - 23 * HOUR, false, 0);
        ActivityController<DashboardActivity> controller = dashboard();
        assertEquals(0, server.requests);

        long stale = System.currentTimeMillis() - 25 * HOUR;
        cache(stale, false, 0);
        // Pausing and resuming repeats the config check, which now sees the 25-hour-old cache and
        // fetches once.
        controller.pause().resume();
        settle();
        assertEquals(1, server.requests);
        assertTrue(cached().getTimestamp() > stale);
    }

    @Test
    public void updateRequiredDialogOpensStorePage() throws Exception {
        // With no cache and forceUpdate true from the server, the dashboard shows the
        // update-required dialog.
        serve("{\"forceUpdate\":true,\"from\":1,\"to\":1,\"eos\":0}");
        DashboardActivity activity = dashboard().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.update_required_title), title(dialog));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the app's own store details page, restricted to one store
        // package by setPackage.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertEquals("com.sec.android.app.samsungapps", store.getPackage());
    }

    @Test
    public void endOfServiceDialogTurnsWarningOffAndDisablesDashboard() throws Exception {
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Schedules the daily config job under id 512 so the test can see the dialog cancel it.
        jobs.schedule(new JobInfo.Builder(512, new ComponentName(app, ConfigFetchJobService.class))
                .setPeriodic(24 * HOUR).build());
        // A fresh cache, so no fetch happens, whose end of service lies an hour in the past; this
        // triggers the end-of-service dialog.
        cache(System.currentTimeMillis(), false, System.currentTimeMillis() - HOUR);
        DashboardActivity activity = dashboard().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.end_of_service_title), title(dialog));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), "eqw_settings_switch", -1));
        assertNull(jobs.getPendingJob(512));
        assertTrue(activity.isFinishing());
        // The component is disabled only after a delay, and 800 ms of looper time lets that posted
        // step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, DashboardActivity.class)));
    }

    @Test
    public void endOfServiceStaysWhenTheServerCannotBeReached() throws Exception {
        // With the server down the stale cache cannot be refreshed, and its past end of service
        // still shows the dialog.
        server.stop();
        cache(System.currentTimeMillis() - 25 * HOUR, false, System.currentTimeMillis() - HOUR);
        DashboardActivity activity = dashboard().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.end_of_service_title), title(dialog));
    }

    @Test
    public void dailyJobNotifiesEndOfServiceOnlyWithPermission() throws Exception {
        long eos = System.currentTimeMillis() - HOUR;
        cache(System.currentTimeMillis(), false, eos);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // The first run lacks the notification permission: the job still finishes but posts
        // nothing under id 999.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ConfigFetchJobService service = Robolectric.buildService(ConfigFetchJobService.class).create().get();
        // onStartJob returns true, so the job finishes later; settle lets it reach jobFinished.
        assertTrue(service.onStartJob(null));
        settle();
        assertNull(shadowOf(notifications).getNotification(999));
        assertTrue(shadowOf(service).getIsJobFinished());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A new service instance, so the finished flag from the first run cannot satisfy the later
        // check.
        service = Robolectric.buildService(ConfigFetchJobService.class).create().get();
        service.onStartJob(null);
        settle();
        Notification posted = shadowOf(notifications).getNotification(999);
        assertNotNull(posted);
        // The notification text embeds the end-of-service date, formatted yyyy.MM.dd in the
        // default zone.
        String date = new SimpleDateFormat("yyyy.MM.dd").format(new Date(eos));
        assertEquals(app.getString(R.string.notify_end_of_service, date), shadowOf(posted).getContentText().toString());
        // Tapping the notification opens the dashboard.
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(shadowOf(service).getIsJobFinished());
    }
}
