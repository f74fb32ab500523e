/*
 * Runs EQWService.onStartCommand with event JSON and checks what each branch of the alert intake
 * leaves behind: a started WarningAlertActivity, a low-level notification, a row in table record,
 * or nothing. setUp turns the feature and automatic time on and puts the user at 30.2N 104.0E, 22
 * km north of every test event. drain alternates between the disk executor and the main looper so
 * work that hops between them finishes before the checks. Two tests point the service at a local
 * UDP socket through system properties, either answering as an NTP server or staying silent;
 * tearDown clears those properties.
 */
package com.samsung.android.earthquakewarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import app.analytics.EqwUtils;
import app.analytics.TaskWrapper;

import com.google.gson.Gson;
import com.samsung.android.earthquakewarning.data.EQInfo;
import com.samsung.android.earthquakewarning.data.RecordDB;
import com.samsung.android.earthquakewarning.service.EQWService;
import com.samsung.android.earthquakewarning.ui.WarningAlertActivity;
import com.samsung.android.earthquakewarning.ui.history.WarningDetailActivity;
import com.samsung.android.view.SemWindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemProperties;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** EQWService.onStartCommand with an `epicenter` extra, one test a branch of the alert intake. */
@RunWith(RobolectricTestRunner.class)
public class AlertServiceTest {
    /** 2024-01-01 23:00 at UTC+8. */
    private static final long NIGHT = 1704121200000L;

    /**
     * The same Application across the test, so started activities and notifications can be read
     * from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver cr = app.getContentResolver();
    private final LocationManager lm = app.getSystemService(LocationManager.class);

    @Before
    public void setUp() {
        // Clearing the cached database makes the next getInstance open the database in this test's
        // data directory.
        RecordDB.INSTANCE = null; // every test has its own data directory
        Settings.System.putInt(cr, "eqw_settings_switch", 1);
        // With automatic time on the service takes the device clock as correct; the NTP tests turn
        // it off to force a server query.
        Settings.Global.putInt(cr, "auto_time", 1);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(lm).setLocationEnabled(true);
        // A network fix 0.2 degrees north of the events at the same longitude: 0.2 × 111.19 ≈
        // 22.24 km.
        Location fix = new Location("network");
        fix.setLatitude(30.2);
        fix.setLongitude(104.0);
        shadowOf(lm).setLastKnownLocation("network", fix);
    }

    @After
    public void tearDown() {
        System.clearProperty("eqw.ntp.host");
        System.clearProperty("eqw.ntp.port");
    }

    /** Epicenter at 30.0N 104.0E, 22 km from the user. */
    private static String event(long id, int update, float magnitude, int depth, long startAt) {
        // The JSON has no countdown, distance or intensity; the service works these out from the
        // location and time.
        return "{\"type\":0,\"eventId\":" + id + ",\"update\":" + update + ",\"magnitude\":" + magnitude
                + ",\"epicenter\":\"Test County\",\"longitude\":104.0,\"latitude\":30.0,\"depth\":" + depth
                + ",\"startAt\":" + startAt + ",\"updateAt\":" + startAt + ",\"signature\":[\"Test network\"]}";
    }

    private Intent intent(String json) {
        return new Intent(app, EQWService.class).putExtra("epicenter", json);
    }

    private ServiceController<EQWService> start(String json) throws Exception {
        // Start id 1; later starts on the same controller use ids 2 and up so stopSelf can tell
        // them apart.
        ServiceController<EQWService> c = Robolectric.buildService(EQWService.class, intent(json)).create().startCommand(0, 1);
        drain();
        return c;
    }

    /** Runs the disk executor and the main looper until both are idle. */
    private static void drain() throws Exception {
        // Eight rounds cover work that passes from disk to the main looper and back several times.
        for (int i = 0; i < 8; i++) {
            ((ExecutorService) TaskWrapper.getInstance().primary).submit(() -> { }).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private EQInfo nextAlert() {
        // Consumes the started intent, so each call returns a different one and null once none is
        // left.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) return null;
        assertEquals(WarningAlertActivity.class.getName(), intent.getComponent().getClassName());
        EQInfo info = new Gson().fromJson(intent.getStringExtra("epicenter"), EQInfo.class);
        // Both flags must be present even when false, so the screen never falls back to its
        // defaults.
        assertTrue(intent.hasExtra("isUpdateTime") && intent.hasExtra("isUpdate"));
        lastUpdateTime = intent.getBooleanExtra("isUpdateTime", false);
        lastUpdate = intent.getBooleanExtra("isUpdate", false);
        return info;
    }

    /** The countdown re-based on a clock read between t0 and t1: travel seconds minus the time gone. */
    private static void assertRebased(float countdown, int travel, long startAt, long t0, long t1) {
        // Long division truncates to whole seconds, and a clock read at t0 gives the upper bound
        // and one at t1 the lower. With travel 7 and startAt t0 - 1500: (7000 - 1500) / 1000 = 5.
        assertTrue("countdown " + countdown, countdown >= (travel * 1000 + startAt - t1) / 1000
                && countdown <= (travel * 1000 + startAt - t0) / 1000);
    }

    private boolean lastUpdateTime;
    private boolean lastUpdate;

    /** Rows of table `record` as "eventId/update/countdown". */
    private String rows() {
        StringBuilder sb = new StringBuilder();
        // Read straight from the SQLite database under the open helper, so the check does not go
        // through the app's own queries.
        try (Cursor c = RecordDB.getInstance(app).getOpenHelper().getWritableDatabase().database
                .rawQuery("select eventId, `update`, countdown from record order by eventId", null)) {
            while (c.moveToNext()) sb.append(c.getLong(0)).append('/').append(c.getInt(1)).append('/').append(c.getInt(2)).append(' ');
        }
        // An empty table gives "", which locationOffDropsEvent compares against.
        return sb.toString().trim();
    }

    @Test
    public void newEventOverThresholdStartsAlertAndStoresRow() throws Exception {
        long t0 = System.currentTimeMillis();
        ServiceController<EQWService> c = start(event(101, 1, 6.0f, 10, t0 - 1500));
        // The service must have run in the foreground with notification id 998 while it handled
        // the event.
        assertEquals(998, shadowOf(c.get()).getLastForegroundNotificationId());
        EQInfo info = nextAlert();
        assertNotNull(info);
        assertTrue(lastUpdateTime);
        assertFalse(lastUpdate);
        // 0.2 degrees of latitude at the same longitude is 22.24 km.
        assertEquals(22.24f, info.getDistance(), 0.05f);
        // Magnitude 6.0 at 22.24 km gives 6.1, as in the intensity rule test.
        assertEquals(6.1f, info.getIntensity(), 0.001f);
        assertEquals(30.2f, info.getLatitude_user(), 0.001f);
        // 7.25 s of travel for 10 km depth and 22 km, whole seconds, less the time gone since startAt
        assertRebased(info.getCountdown(), 7, t0 - 1500, t0, System.currentTimeMillis());
        // The row stores the same whole-second countdown the alert showed.
        assertEquals("101/1/" + (int) info.getCountdown(), rows());
        // With its only start handled, the service stops itself.
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        // a new event reaching the same service after its queue ran empty is handled, not only queued
        c.withIntent(intent(event(102, 1, 6.0f, 10, System.currentTimeMillis()))).startCommand(0, 2);
        drain();
        assertEquals(102, nextAlert().getEventId());
    }

    @Test
    public void queuedUpdateOfSameEventUpdatesRecordAndAlertsAsUpdate() throws Exception {
        long t0 = System.currentTimeMillis();
        // Built and started without drain, so the first report is still being handled when the
        // second arrives.
        ServiceController<EQWService> c = Robolectric.buildService(EQWService.class,
                intent(event(202, 1, 6.0f, 10, t0 - 1500))).create().startCommand(0, 1);
        // the update arrives while the first report is handled, and the disk thread is busy then
        c.withIntent(intent(event(202, 2, 6.5f, 30, t0 - 1500))).startCommand(0, 2);
        ExecutorService disk = (ExecutorService) TaskWrapper.getInstance().primary;
        // Waits for the disk tasks already queued, then the latch below holds the disk thread
        // while the main looper runs.
        disk.submit(() -> { }).get(10, TimeUnit.SECONDS);
        CountDownLatch busy = new CountDownLatch(1);
        disk.submit(() -> busy.await(10, TimeUnit.SECONDS));
        // Main-looper work runs while the disk thread is blocked, which is where the second report
        // is taken in.
        shadowOf(Looper.getMainLooper()).idle();
        busy.countDown();
        drain();
        EQInfo second = nextAlert(); // the latest start comes first
        assertNotNull(second);
        assertEquals(2, second.getUpdate());
        assertTrue(lastUpdate);
        // Depth 30 gives 10 whole seconds of travel instead of 7 at depth 10.
        assertRebased(second.getCountdown(), 10, t0 - 1500, t0, System.currentTimeMillis());
        EQInfo first = nextAlert();
        assertEquals(1, first.getUpdate());
        assertFalse(lastUpdate);
        // the record takes the new report and keeps the countdown of the first warning
        assertEquals("202/2/" + (int) first.getCountdown(), rows());
    }

    @Test
    public void foldedSpecialModelOpensAlertOnCoverDisplay() throws Exception {
        // The product property is overridden only inside Robolectric and is what the service reads
        // to decide on the cover display.
        ShadowSystemProperties.override("ro.build.product", "b5qzcx");
        SemWindowManager.getInstance().notifyFoldStateChanged(true);
        try {
            start(event(808, 1, 6.0f, 10, System.currentTimeMillis()));
        } finally {
            // Restored in finally so a failed start cannot leave the shared window manager folded
            // for later tests.
            SemWindowManager.getInstance().notifyFoldStateChanged(false);
        }
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(WarningAlertActivity.class.getName(), started.intent.getComponent().getClassName());
        // Display 1 is the cover display the alert must open on while folded.
        assertEquals(1, ActivityOptions.fromBundle(started.options).getLaunchDisplayId());
    }

    @Test
    public void sameEventAndUpdateAgainIsIgnored() throws Exception {
        String json = event(303, 1, 6.0f, 10, System.currentTimeMillis());
        // The first start stores a row and starts the alert, so the repeat can be compared against
        // it.
        start(json);
        assertNotNull(nextAlert());
        ServiceController<EQWService> again = start(json);
        // Same event id and update number: no second alert, the service still stops itself and no
        // row is added.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(again.get()).isStoppedBySelf());
        assertEquals(1, rows().split(" ").length);
    }

    @Test
    public void belowThresholdPostsNotificationOnlyWhenLowLevelOn() throws Exception {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // With low-level notices on, an event below the alert threshold becomes a notification.
        Settings.System.putInt(cr, "eqw_settings_low_level_noti", 1);
        String json = event(404, 1, 2.5f, 10, System.currentTimeMillis() - 1500);
        start(json);
        assertNull(shadowOf(app).getNextStartedActivity());
        // The notification id is the event id.
        Notification n = shadowOf(nm).getNotification(404);
        assertNotNull(n);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(WarningDetailActivity.class.getName(), tap.getComponent().getClassName());
        EQInfo shown = new Gson().fromJson(tap.getStringExtra("eqinfo_key"), EQInfo.class);
        assertEquals(404, shown.getEventId());
        // Magnitude 2.5 at 22 km gives 1.3, as in the intensity rule test, which is under the
        // alert threshold.
        assertEquals(1.3f, shown.getIntensity(), 0.001f);
        // A row is stored for a notified event too, not only for an alert.
        assertEquals("404/1/" + (int) shown.getCountdown(), rows());

        Settings.System.putInt(cr, "eqw_settings_low_level_noti", 0);
        start(event(405, 1, 2.5f, 10, System.currentTimeMillis()));
        // Low-level notices off: the same kind of event produces neither a notification nor an
        // alert.
        assertNull(shadowOf(nm).getNotification(405));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void locationOffDropsEvent() throws Exception {
        // No fix and location off, so the service has no user position to measure distance from.
        shadowOf(lm).setLastKnownLocation("network", null);
        shadowOf(lm).setLocationEnabled(false);
        ServiceController<EQWService> c = start(event(505, 1, 6.0f, 10, System.currentTimeMillis()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", rows());
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
    }

    /** A one-shot NTP server on this machine answering with the given time. */
    private static Thread ntpServer(DatagramSocket socket, long time) {
        // Handles one packet and exits; any error, including the socket closing, ends the thread
        // silently.
        Thread t = new Thread(() -> {
            try {
                byte[] buf = new byte[48];
                DatagramPacket p = new DatagramPacket(buf, 48);
                socket.receive(p);
                // The client checks originate against what it sent, so the reply must echo its
                // transmit time.
                System.arraycopy(buf, 40, buf, 24, 8); // originate = the client's transmit time
                buf[0] = 0x1C; // version 3, server mode
                buf[1] = 1; // stratum 1
                // Written at offset 40, the transmit timestamp the client takes as server time.
                EqwUtils.writeNtpTimestamp(time, buf);
                System.arraycopy(buf, 40, buf, 32, 8); // receive time = transmit time
                socket.send(new DatagramPacket(buf, 48, p.getSocketAddress()));
            } catch (Exception ignored) {
            }
        });
        t.start();
        return t;
    }

    @Test
    public void nightThresholdAppliesAt23WithNtpTime() throws Exception {
        // Automatic time off, so the service asks the NTP server on the local socket for the time.
        Settings.Global.putInt(cr, "auto_time", 0);
        Settings.System.putInt(cr, "eqw_settings_low_level_noti", 1);
        try (DatagramSocket socket = new DatagramSocket(0)) {
            System.setProperty("eqw.ntp.host", "127.0.0.1");
            System.setProperty("eqw.ntp.port", String.valueOf(socket.getLocalPort()));
            Thread server = ntpServer(socket, NIGHT);
            // intensity 2.5: over the day threshold 2.0, under the night threshold 3.0
            start(event(606, 1, 3.4f, 10, NIGHT - 2500));
            // Joined inside the try so the socket stays open until the reply has gone out or 5 s
            // have passed.
            server.join(5000);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(606));
        // the countdown is based on the server's time: 7.25 s of travel, 2.5 s gone
        assertEquals("606/1/4", rows());
    }

    @Test
    public void withoutNtpAnswerEventIsStillHandled() throws Exception {
        // Automatic time off while the local socket never answers, so the NTP query fails.
        Settings.Global.putInt(cr, "auto_time", 0);
        try (DatagramSocket silent = new DatagramSocket(0)) {
            System.setProperty("eqw.ntp.host", "127.0.0.1");
            System.setProperty("eqw.ntp.port", String.valueOf(silent.getLocalPort()));
            start(event(707, 1, 6.0f, 10, System.currentTimeMillis()));
        }
        EQInfo info = nextAlert();
        assertNotNull(info);
        // isUpdateTime false tells the screen the time could not be checked.
        assertFalse(lastUpdateTime);
        // The full 7 s of travel, not reduced for time gone as in the tests with a good clock.
        assertEquals(7f, info.getCountdown(), 0.001f);
        assertEquals("707/1/7", rows());
    }
}
