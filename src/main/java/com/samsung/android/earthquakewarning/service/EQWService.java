/*
 * Runs earthquake alerts one event at a time as a foreground service, with currentInfo as the
 * event in progress and pendingInfos holding the events that wait. onStartCommand decodes an
 * EQInfo from the JSON "epicenter" extra and queues it; if no event is in progress, it polls the
 * queue and starts EqwServiceTask(this, 0) on the primary executor. onLocationReady drops the
 * location updates and calls processWithTime, which either hands off to TimeSyncTask or calls
 * processEarthquake with the system clock. processEarthquake works out distance, intensity and
 * countdown, records the event through checkEventUpdate, then shows a notification or opens
 * WarningAlertActivity. Its finally block then queues processNextInfo, which takes the next event
 * or stops the service once the queue is empty.
 */
package com.samsung.android.earthquakewarning.service;

import app.callback.ResultCallback;

import app.quake.core.Holder;
import app.quake.core.EqInfoFormatter;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.eqw.task.EqwServiceTask;
import app.eqw.task.EqwLocationListener;
import app.eqw.task.RecordUpdateTask;

import app.analytics.DisplayUtils;
import app.analytics.EqwUtils;
import app.analytics.HandlerExecutor;
import app.analytics.TaskWrapper;
import app.analytics.TimeSyncTask;

import androidx.core.app.NotificationCompat.BigTextStyle;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.samsung.android.earthquakewarning.R;
import com.samsung.android.earthquakewarning.data.EQInfo;
import com.samsung.android.earthquakewarning.ui.WarningAlertActivity;
import com.samsung.android.earthquakewarning.ui.history.WarningDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class EQWService extends Service {
    public static final int defaultCode = 0;
    public Holder locationHelper;
    /**
     * Null means idle: onStartCommand starts a queued event at once only while this is null, and
     * processNextInfo clears it when the queue runs out.
     */
    public EQInfo currentInfo = null;
    /**
     * A concurrent queue because onStartCommand adds events on the main thread while
     * processNextInfo polls from executor tasks.
     */
    public final ConcurrentLinkedQueue<EQInfo> pendingInfos = new ConcurrentLinkedQueue<>();
    /**
     * Its updates are removed in onLocationReady and onDestroy; onDestroy also sets it to null.
     */
    public EqwLocationListener locationListener = new EqwLocationListener(this);

    /**
     * With isUpdateTime true, currentTimeMillis is taken as the present time, and the countdown is
     * cut by the time that has passed since the event's startAt.
     */
    public final void processEarthquake(long currentTimeMillis, boolean isUpdateTime) {
        float distance;
        // The daytime threshold defaults to 2.0; at night the night setting replaces it, with a
        // default of 3.0.
        float threshold = Settings.System.getFloat(getContentResolver(), "eqw_settings_threshold", 2.0F);
        // hour of day at UTC+8
        int currentHour = (int) ((currentTimeMillis + 28800000L) / 3600000L) % 24;
        // Night runs from 22:00 to 06:59. For example, 15:00 UTC gives (15 + 8) % 24 = 23, which
        // counts as night.
        boolean isNight = currentHour >= 22 || currentHour < 7;
        EqwUtils.logInfo("d", "currentHour = " + currentHour + ",isNight:" + isNight);
        if (isNight) {
            threshold = Settings.System.getFloat(getContentResolver(), "eqw_settings_threshold_night", 3.0F);
        }
        try {
            // A null currentInfo throws here; the catch only logs it, and the finally block still
            // moves on to the next event.
            distance = EqwUtils.haversineDistance(currentInfo.getLatitude(), currentInfo.getLongitude(), currentInfo.getLatitude_user(), currentInfo.getLongitude_user());
            float calculateSourceIntensity = EqwUtils.calculateSourceIntensity(currentInfo.getMagnitude(), distance);
                currentInfo.setDistance(distance);
                currentInfo.setIntensity(calculateSourceIntensity);
                // The travel time counts from the moment the quake starts and is truncated to
                // whole seconds.
                int travelSeconds = (int) EqwUtils.getTravelSeconds(currentInfo.getDepth(), distance);
                int countdown = travelSeconds;
                EqwUtils.logInfo("EQWService", "Arrive CountDownload from earthquake happen\uff1a" + travelSeconds + "s");
                if (isUpdateTime) {
                    // Example: travel time 20 s, startAt 5000 ms before now, so (20000 + startAt −
                    // now) / 1000 = 15 s left. The value goes negative once the wave has already
                    // arrived.
                    countdown = (int) ((countdown * 1000 + currentInfo.getStartAt()) - currentTimeMillis) / 1000;
                    EqwUtils.logInfo("EQWService", "startAt : " + currentInfo.getStartAt() + " currentTime : " + currentTimeMillis);
                }
                currentInfo.setCountdown(countdown);
                EqwUtils.logInfo("EQWService", "distance : " + distance + " intensity : " + calculateSourceIntensity + " countdown : " + countdown);
                // This runs before the branch, so both paths save or update the event record. The
                // result is passed on as the alert's "isUpdate" extra.
                boolean check = checkEventUpdate();
                // Shows only a notification when intensity is below the threshold or when
                // countdown + 300 ≤ 0, that is, the wave arrived at least 300 s ago. Example:
                // countdown −301 gives −1, so a notification; countdown −100 gives 200, so the
                // full alert if intensity is at or above the threshold. The stored countdown was
                // set before this += and does not change.
                if (calculateSourceIntensity < threshold || (countdown += 300) <= 0) {
                    showNotification(currentInfo);
                } else {
                    startWarningActivity(currentInfo, isUpdateTime, check);
                }

        } catch (Exception e) {
            EqwUtils.logError("EQWService", "handle error : " + e);
        } finally {
            // Always advances the queue, so one failing event never blocks the rest.
            // On the disk executor, after the record write queued above, which reads currentInfo.
            ((Executor) TaskWrapper.getInstance().primary).execute(this::processNextInfo);
        }
    }

    /**
     * On an empty queue it clears currentInfo, so the next onStartCommand sees the service as idle
     * and starts its event straight away.
     */
    public final void processNextInfo() {
        if (pendingInfos.isEmpty()) {
            EqwUtils.logDebug("EQWService", "job list is empty, so stop service");
            this.currentInfo = null;
            stopSelf();
            return;
        }
        EQInfo poll = pendingInfos.poll();
        this.currentInfo = poll;
        if (poll == null) {
            stopSelf();
        }
        ((Executor) TaskWrapper.getInstance().primary).execute(new EqwServiceTask(this, 0));
    }

    /**
     * "eqw_current" holds "eventId;countdown" and defaults to "0;0". A new event id overwrites it
     * and starts EqwServiceTask(this, 2), returning false. A repeat runs RecordUpdateTask with the
     * stored countdown and returns true. Example: stored "17;12" and event 17 gives
     * RecordUpdateTask(12, 0, this) and true.
     */
    public final boolean checkEventUpdate() {
        boolean z;
        SharedPreferences sharedPreferences = getSharedPreferences("eqw_pers", 0);
        String[] split = sharedPreferences.getString("eqw_current", "0;0").split(";");
        long parseLong = Long.parseLong(split[0]);
        long parseInt = Integer.parseInt(split[1]);
        if (currentInfo.getEventId() != parseLong) {
            // The saved countdown is the one from the first time the event was seen; later repeats
            // of the same event leave it as it is.
            sharedPreferences.edit().putString("eqw_current", currentInfo.getEventId() + ";" + ((int) currentInfo.getCountdown())).apply();
            ((Executor) TaskWrapper.getInstance().primary).execute(new EqwServiceTask(this, 2));
            z = false;
        } else {
            ((Executor) TaskWrapper.getInstance().primary).execute(new RecordUpdateTask(parseInt, 0, this));
            z = true;
        }
        return z;
    }

    public final void showNotification(EQInfo eQInfo) {
        // Low-level notifications are off by default (0). Then nothing is shown, but the queue
        // still moves on through processEarthquake's finally block.
        boolean z = Settings.System.getInt(getContentResolver(), "eqw_settings_low_level_noti", 0) > 0;
        EqwUtils.logInfo("EQWService", "showEQWNotification:" + z);
        if (!z) {
            return;
        }
        // The channel is created on every call; creating a channel whose id already exists does
        // not add a second one.
        NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.common_notification_channel_id), getString(R.string.eqw_notification_title), 4);
        ((NotificationManager) getApplicationContext().getSystemService("notification")).createNotificationChannel(notificationChannel);
        EqInfoFormatter warningTextBuilder = new EqInfoFormatter(eQInfo);
        String time;
        if (!TextUtils.isEmpty(warningTextBuilder.cachedTime)) {
            time = warningTextBuilder.cachedTime;
        } else {
            // format the start time once and keep it on the builder
            time = new SimpleDateFormat("HH:mm").format(new Date(((EQInfo) warningTextBuilder.info).getStartAt()));
            warningTextBuilder.cachedTime = time;
        }
        // The order of the arguments matches the positional placeholders of eqw_notification_body.
        Object[] args = new Object[6];
        String epicenter = eQInfo.getEpicenter();
        args[0] = warningTextBuilder.getMagnitudeText();
        args[1] = epicenter;
        args[2] = time;
        args[3] = warningTextBuilder.getDepthText();
        args[4] = warningTextBuilder.getIntensityText(this).replaceAll(" ", "");
        // buildSummary fills cachedSummary, which is read on the next line, so it must run first.
        warningTextBuilder.buildSummary(this, false, false);
        args[5] = warningTextBuilder.cachedSummary;
        String builder = getString(R.string.eqw_notification_body, args);
        // Type 1 events get the drill header put in front of the body.
        if (((EQInfo) warningTextBuilder.info).getType() == 1) {
            builder = util.ConcatAndBlend.concat(getString(R.string.eqw_drill_notification_header), builder);
        }
        // The event id is both the request code and the notification id. Each event keeps its own
        // tap target, and a repeat of the same event replaces its notification.
        PendingIntent activity = PendingIntent.getActivity(this, (int) eQInfo.getEventId(), new Intent(this, WarningDetailActivity.class).putExtra("eqinfo_key", eQInfo.toString()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        BigTextStyle bigTextStyle = new BigTextStyle();
        bigTextStyle.setBigContentTitle(getString(R.string.eqw_notification_title));
        bigTextStyle.bigText(builder);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.common_notification_channel_id));
        notification.setSmallIcon(R.drawable.stat_notify_earthquake);
        notification.setContentTitle(getString(R.string.eqw_notification_title));
        notification.setContentText(builder);
        notification.setPriority(NotificationCompat.PRIORITY_HIGH);
        // DEFAULT_ALL is sound, vibration and lights; its lights bit also sets
        // FLAG_SHOW_LIGHTS.
        notification.setDefaults(NotificationCompat.DEFAULT_ALL);
        notification.setContentIntent(activity);

        notification.setStyle(bigTextStyle);
        // The notification is cancelled when tapped, but being ongoing it cannot be swiped away.
        notification.setAutoCancel(true).setOngoing(true);
        NotificationManagerCompat.from(getApplicationContext()).notify((int) eQInfo.getEventId(), notification.build());
    }

    public final void processWithTime() {
        // Only when automatic network time is on (1) is the system clock used directly. Otherwise
        // TimeSyncTask runs with a ResultCallback on this service, and processEarthquake is not
        // called here.
        if (Settings.Global.getInt(getContentResolver(), "auto_time", 0) != 1) {
            ((Executor) TaskWrapper.getInstance().primary).execute(new TimeSyncTask(new ResultCallback(this), 0));
        } else {
            processEarthquake(System.currentTimeMillis(), true);
        }
    }

    /**
     * The user location of currentInfo is known: location updates and their timeout are dropped,
     * then the time step runs.
     */
    public final void onLocationReady() {
        // Both fields are null after onDestroy; then the unregister step is skipped and only the
        // time step runs.
        if (locationHelper != null && locationListener != null) {
            EqwUtils.logLocationVerbose("unregisterLocationListener");
            ((LocationManager) locationHelper.value).removeUpdates(locationListener);
            ((HandlerExecutor) TaskWrapper.getInstance().extra).handler.removeCallbacksAndMessages(null);
        }
        processWithTime();
    }

    /** currentInfo is dropped and the next queued event is taken. */
    public final void ignoreWarning() {
        processNextInfo();
    }

    /**
     * z is isUpdateTime and z2 is the result of checkEventUpdate. The event goes to the activity
     * as Gson JSON under "epicenter".
     */
    public final void startWarningActivity(EQInfo eQInfo, boolean z, boolean z2) {
        EqwUtils.logInfo("EQWService", "startWarningActivity");
        Intent intent = new Intent(getApplicationContext(), WarningAlertActivity.class);
        intent.putExtra("epicenter", new Gson().toJson(eQInfo));
        intent.putExtra("isUpdateTime", z);
        intent.putExtra("isUpdate", z2);
        intent.addFlags(268435456);
        // On a folded special device, the alert opens on display 1, which the log calls the cover
        // display.
        if (DisplayUtils.isSpecialDevice() && DisplayUtils.isFolded()) {
            ActivityOptions makeBasic = ActivityOptions.makeBasic();
            makeBasic.setLaunchDisplayId(1);
            EqwUtils.logDebug("EQWService", "start activity on cover display");
            startActivity(intent, makeBasic.toBundle());
            return;
        }
        startActivity(intent);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        EqwUtils.logDebug("EQWService", "onCreate");
        // Created here and used by onLocationReady and onDestroy to remove location updates.
        locationHelper = new Holder(getApplicationContext(), 17);
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        EqwUtils.logDebug("EQWService", "onDestroy");
        // This also removes foreground notification 998 from onStartCommand.
        stopForeground(true);
        Holder holder = locationHelper;
        if (holder != null) {
            EqwLocationListener locationListener2 = locationListener;
            if (locationListener2 != null) {
                EqwUtils.logLocationVerbose("unregisterLocationListener");
                ((LocationManager) holder.value).removeUpdates(locationListener2);
                ((HandlerExecutor) TaskWrapper.getInstance().extra).handler.removeCallbacksAndMessages(null);
                // After this, a late onLocationReady skips the unregister step.
                locationListener = null;
                locationHelper = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int i, final int i2) {
        EqwUtils.logDebug("EQWService", "onStartCommand");
        // startForeground runs before the switch check, so the service enters the foreground on
        // every start, even one that stops at once.
        final NotificationChannel notificationChannel = new NotificationChannel("EQW_FG", getString(R.string.eqw_notification_title), 2);
        ((NotificationManager) getApplicationContext().getSystemService("notification")).createNotificationChannel(notificationChannel);
        Notification.Builder builder = new Notification.Builder(getApplicationContext(), "EQW_FG");
        builder.setContentTitle(getString(R.string.eqw_notification_title)).setContentText("EarthquakeWarning");
        startForeground(998, builder.build());
        // The warning switch is off by default. Then the service stops and nothing is queued.
        boolean z = Settings.System.getInt(getContentResolver(), "eqw_settings_switch", 0) > 0;
        EqwUtils.logInfo("EQWService", "isEarthWarningOpen : " + z);
        if (!z) {
            stopSelf();
            return super.onStartCommand(intent, i, i2);
        }
        // Without a payload, processNextInfo takes the next queued event or stops the service.
        if (intent == null || !intent.hasExtra("epicenter")) {
            processNextInfo();
        } else {
            String stringExtra = intent.getStringExtra("epicenter");
            EqwUtils.logDebug("EQWService", "extraInfo : " + stringExtra);
            try {
                EQInfo eQInfo = new Gson().fromJson(stringExtra, EQInfo.class);
                if (eQInfo == null) {
                    processNextInfo();
                } else {
                    // If an event is already in progress, this one waits in the queue until
                    // processEarthquake's finally block takes it.
                    pendingInfos.add(eQInfo);
                    EQInfo eQInfo2 = this.currentInfo;
                    if (eQInfo2 == null) {
                        this.currentInfo = pendingInfos.poll();
                        if (this.currentInfo == null) {
                            stopSelf();
                        }
                        ((Executor) TaskWrapper.getInstance().primary).execute(new EqwServiceTask(this, 0));
                    }
                }
                return super.onStartCommand(intent, i, i2);
            } catch (Exception e) {
                // Malformed JSON makes Gson throw; the error is logged and the queue moves on.
                EqwUtils.logError("EQWService", "Exception : " + e.getMessage());
                processNextInfo();
            }
        }
        return super.onStartCommand(intent, i, i2);
    }
}
