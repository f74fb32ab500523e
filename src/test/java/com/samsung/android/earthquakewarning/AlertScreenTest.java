/*
 * Drives WarningAlertActivity and CoverFullActivity from their launch intents under Robolectric
 * and checks the screen, the sound, vibration, the alarm and media volume, the do-not-disturb
 * policy and notices to a fake CarLink provider. setUp clears a static ViewModel factory and sets
 * known volumes and an empty notification policy, so each test can see what the activity changes
 * and what it restores. Tests move time with idleFor on the main looper, and they let SoundPool's
 * load callback run by reporting a clip as loaded by hand.
 */
package com.samsung.android.earthquakewarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.sound.SoundPlayer;

import com.google.gson.Gson;
import com.samsung.android.earthquakewarning.data.EQInfo;
import com.samsung.android.earthquakewarning.ui.CoverFullActivity;
import com.samsung.android.earthquakewarning.ui.WarningAlertActivity;
import com.samsung.android.view.SemWindowManager;

import databinding.ActivityWarningBinding;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Alert screen, cover screen and CarLink notices, each started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class AlertScreenTest {
    /**
     * Fresh for each test; set in setUp after the static ViewModel factory is cleared.
     */
    private Application app;
    /**
     * setUp sets music to 2 and alarm to 1, the values the close test expects to be restored.
     */
    private AudioManager audio;
    private NotificationManager notifications;

    /** The CarLink host: answers the connection status and keeps every notice it gets. */
    public static class CarLink extends ContentProvider {
        /**
         * Read on every get_connection_status call, so a test may set it after the provider is
         * registered.
         */
        boolean connected;
        /**
         * Every call other than the status query is recorded as "method:arg", in the order
         * received.
         */
        final List<String> notices = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Any other method is a notice: it is recorded and answered with null.
            if (!"get_connection_status".equals(method)) {
                notices.add(method + ":" + arg);
                return null;
            }
            Bundle status = new Bundle();
            // 1 means connected and 0 means not connected; the alert screen sends notices only
            // when it reads 1.
            status.putInt("connection_status", connected ? 1 : 0);
            return status;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** As on a device, an activity's context belongs to its display (the screen reads getDisplay()). */
    @BeforeClass
    public static void activityContexts() {
        // Must be set before any activity is built, so it is set once for the class and cleared
        // after all tests.
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    @AfterClass
    public static void defaultContexts() {
        System.clearProperty("robolectric.createActivityContexts");
    }

    @Before
    public void setUp() throws Exception {
        // The library keeps one AndroidViewModel factory per process, bound to the first
        // Application; each test here has a new Application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // sInstance is private static, so it can only be reset by reflection; without this the
        // factory would still be bound to an earlier test's Application.
        factory.setAccessible(true);
        factory.set(null, null);
        app = RuntimeEnvironment.getApplication();
        audio = app.getSystemService(AudioManager.class);
        // A volume of 2 is below half of the maximum, so the later check that music was raised to
        // max / 2 tells the two apart.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 1, 0);
        notifications = app.getSystemService(NotificationManager.class);
        // No priority categories are allowed, so 0x60 after an alert starts and 0 after close come
        // from the activity.
        notifications.setNotificationPolicy(new NotificationManager.Policy(0, 0, 0));
    }

    private CarLink carLink(boolean connected) {
        // Registers the provider under the CarLink authority; a test that never calls this has no
        // provider to answer.
        CarLink carLink = Robolectric.setupContentProvider(CarLink.class, "com.samsung.android.carlink.common.carlinkprovider");
        carLink.connected = connected;
        return carLink;
    }

    private static Intent alert(int update, float countdown, boolean timeOk) {
        // The 10 after the event coordinates is the depth, and the last argument is the countdown
        // in seconds; a negative countdown means the waves have already arrived.
        EQInfo info = new EQInfo(0, 42L, update, 6.1f, "Tangshan, Hebei", 118.2f, 39.6f, 10,
                1700000000000L, 1700000001000L, Collections.singletonList("China Earthquake Networks Center"),
                116.4f, 39.9f, 150f, 5.5f, countdown);
        // The event goes in as JSON in "epicenter", the form EQWService sends it in.
        return new Intent(RuntimeEnvironment.getApplication(), WarningAlertActivity.class)
                .putExtra("epicenter", new Gson().toJson(info))
                .putExtra("isUpdateTime", timeOk)
                .putExtra("isUpdate", false);
    }

    private static ActivityController<WarningAlertActivity> start(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so on return the
        // screen has already read its intent.
        return Robolectric.buildActivity(WarningAlertActivity.class, intent).setup();
    }

    private static void idleFor(long millis) {
        // Moves the main looper's clock forward and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Vibrator vibrator() {
        // The Application's Vibrator, whose shadow reports whether the activity is vibrating or
        // has cancelled it.
        return app.getSystemService(Vibrator.class);
    }

    @Test
    public void countdownCountsWithSoundVolumeAndCarLink() {
        CarLink carLink = carLink(true);
        WarningAlertActivity activity = start(alert(1, 10f, true)).get();
        ActivityWarningBinding view = activity.binding;

        assertEquals(0, (int) activity.viewModel.currentStage.getValue());
        assertEquals("10", view.countdownText.getText().toString());
        assertEquals(View.VISIBLE, view.countdownLabel.getVisibility());
        assertEquals("Tangshan, Hebei", view.epicenterText.getText().toString());
        assertEquals("6.1", view.magnitudeText.getText().toString());
        assertEquals(View.GONE, view.typeBadge.getVisibility());
        // Only the start notice with argument 1 is present; the notice with 0 is sent only when
        // the alert closes.
        assertEquals(Collections.singletonList("notify_earthquake_warning:1"), carLink.notices);
        // Status bar disable calls are recorded in order, and only the last is the one in force.
        assertEquals(24117248, (int) last(activity.statusBarManager.disableCalls));
        // Volume raised to half of the maximum, DND opened for alarms and media, vibrating.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0x60, notifications.getNotificationPolicy().priorityCategories);
        assertTrue(shadowOf(vibrator()).isVibrating());

        // The spoken countdown waits for its clips: the chime plays once SoundPool has loaded it.
        SoundPool pool = activity.viewModel.soundManager.player.soundPool;
        // A second with the chime still unloaded shows that playback waits for the load callback
        // rather than for a timer.
        idleFor(1000);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.ding_dong));
        shadowOf(pool).notifyResourceLoaded(R.raw.ding_dong, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.ding_dong));
        // Chime, pause, then one count a second, each followed by a beep (the chime took 10).
        idleFor(1000);
        // After the chime and a pause, the first count comes one second later and shows 9.
        assertEquals("9", view.countdownText.getText().toString());
        idleFor(1000);
        assertEquals("8", view.countdownText.getText().toString());
        assertTrue(view.messageText.getText().toString().startsWith("Tangshan, Hebei, magnitude 6.1"));
        // The sound moves the stages: arrival after the last count, finished when the siren ends.
        idleFor(8000);
        assertEquals(1, (int) activity.viewModel.currentStage.getValue());
        assertEquals(activity.getString(R.string.alert_arrived), view.statusText.getText().toString());
        // The siren after arrival takes up to 10 s more; only then does the finished view appear,
        // with the 10 s of warning it gave.
        idleFor(10000);
        assertEquals(View.VISIBLE, view.finishedView.getVisibility());
        assertEquals("Warned 10s ahead", view.statusText.getText().toString());
    }

    @Test
    public void arrivedAndTimedOutStages() {
        // A countdown of -5 is late but within 10 s, so the screen opens straight at the arrived
        // stage with the countdown hidden.
        WarningAlertActivity arrived = start(alert(1, -5f, true)).get();
        assertEquals(View.VISIBLE, arrived.binding.statusText.getVisibility());
        assertEquals(arrived.getString(R.string.alert_arrived), arrived.binding.statusText.getText().toString());
        assertEquals(View.GONE, arrived.binding.countdownText.getVisibility());

        // More than 10 s late: finished at once, no sound, closed after 120 s; no CarLink notice
        // while CarLink is not connected.
        CarLink carLink = carLink(false);
        WarningAlertActivity late = start(alert(1, -20f, true)).get();
        assertEquals(2, (int) late.viewModel.currentStage.getValue());
        assertEquals(View.VISIBLE, late.binding.finishedView.getVisibility());
        assertTrue(late.binding.statusText.getText().toString().startsWith(late.getString(R.string.alert_arrival_time)));
        // Past 10 s late no sound manager is created at all, so no chime, count or siren is
        // queued.
        assertNull(late.viewModel.soundManager);
        idleFor(119_000);
        assertFalse(late.isFinishing());
        // Finished exactly at 120 s: 119 s did not close it and one more second does.
        idleFor(1_000);
        assertTrue(late.isFinishing());
        assertTrue(carLink.notices.isEmpty());
    }

    @Test
    public void closeStopsSoundAndRestoresVolume() {
        CarLink carLink = carLink(true);
        ActivityController<WarningAlertActivity> controller = start(alert(1, 10f, true));
        WarningAlertActivity activity = controller.get();
        // Taken before the click so its state can still be checked once the activity is finishing.
        SoundPlayer player = activity.viewModel.soundManager.player;
        shadowOf(player.soundPool).notifyResourceLoaded(R.raw.ding_dong, true);
        // Loading the chime and a second of time put the player into its playing state before the
        // close.
        idleFor(1000);
        assertTrue(player.playing);

        // The left action button closes the alert; everything checked below follows from this one
        // click.
        activity.binding.leftActionButton.performClick();
        assertFalse(player.playing);
        assertTrue(shadowOf(vibrator()).isCancelled());
        assertTrue(activity.isFinishing());
        // The close sends the notice with 0 after the start notice with 1.
        assertEquals(List.of("notify_earthquake_warning:1", "notify_earthquake_warning:0"), carLink.notices);
        // Volume and policy are only checked after 500 ms of looper time, so they are not expected
        // to be back at the moment of the click.
        idleFor(500);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0, notifications.getNotificationPolicy().priorityCategories);
        // The status bar is released on pause, not on the click: the last disable call turns to 0
        // only here.
        controller.pause();
        assertEquals(0, (int) last(activity.statusBarManager.disableCalls));
    }

    @Test
    public void missingDataToastsAndFinishes() {
        // No "epicenter" extra, so the activity has no event to show.
        Intent intent = new Intent(app, WarningAlertActivity.class).putExtra("isUpdateTime", true);
        ActivityController<WarningAlertActivity> controller = start(intent);
        assertTrue(controller.get().isFinishing());
        assertEquals(app.getString(R.string.no_eq_data), ShadowToast.getTextOfLatestToast());
        // Destroying the activity here lets it finish its teardown inside this test.
        controller.destroy();
    }

    @Test
    public void newIntentDropsLowerUpdateAndSkipsReplay() {
        ActivityController<WarningAlertActivity> controller = start(alert(3, 10f, true));
        WarningAlertActivity activity = controller.get();
        SoundPlayer player = activity.viewModel.soundManager.player;
        shadowOf(player.soundPool).notifyResourceLoaded(R.raw.ding_dong, true);
        idleFor(1000);
        // The play count after the first alert starts is the baseline; a replay would raise it.
        int played = player.playCount;

        // Update 2 is lower than the update 3 on screen, so it is dropped: the event keeps update
        // 3 and the countdown stays 10 rather than 30.
        controller.newIntent(alert(2, 30f, true));
        assertEquals(3, activity.getEqInfo().getUpdate());
        assertEquals(10, activity.countdownSeconds);
        // The same update number again is accepted but neither replays the sound nor changes the
        // play count.
        controller.newIntent(alert(3, 10f, true));
        assertEquals(played, player.playCount);
    }

    @Test
    public void coverUnfoldOpensTargetAndFinishes() {
        // The "jump" extra names the target the cover screen opens when the device is unfolded.
        Intent intent = new Intent(app, CoverFullActivity.class).putExtra("jump", "find_refuge");
        ActivityController<CoverFullActivity> controller = Robolectric.buildActivity(CoverFullActivity.class, intent).setup();
        CoverFullActivity cover = controller.get();
        // The true state alone does not finish the cover screen; only the change to false below
        // does.
        SemWindowManager.getInstance().notifyFoldStateChanged(true);
        assertFalse(cover.isFinishing());
        SemWindowManager.getInstance().notifyFoldStateChanged(false);
        // The next started activity is the one the cover screen opened on the false state.
        Intent refuge = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, refuge.getAction());
        // Opening the target is a VIEW intent with this custom scheme, handled by whatever app is
        // installed for it.
        assertEquals("androidamap", refuge.getData().getScheme());
        assertTrue(cover.isFinishing());
        controller.destroy();
    }

    private static <T> T last(List<T> list) {
        // Throws IndexOutOfBoundsException on an empty list, which fails the test if nothing was
        // recorded.
        return list.get(list.size() - 1);
    }
}
