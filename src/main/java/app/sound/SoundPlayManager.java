/*
 * Sets up one alert's audio and vibration. At construction it records the do-not-disturb policy
 * and its alarm and media flags, picks the stream from the connected outputs and creates the
 * player with it. Its main-thread handler turns message 0 into a repeating vibration. The policy
 * fields are final, so they keep the values read at construction.
 */
package app.sound;

import android.app.Application;
import android.app.NotificationManager;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.analytics.EqwUtils;

/**
 * Sound and vibration of one alert: the player, the audio focus request, the stream volumes and
 * the do-not-disturb policy found at the start, kept for restoring (RunnableTask 7).
 */
public final class SoundPlayManager implements Handler.Callback {
    public final AudioManager audioManager;
    public final NotificationManager notificationManager;
    public final NotificationManager.Policy savedPolicy;
    public final boolean policyAlarmsAllowed;
    public final boolean policyMediaAllowed;
    public final Vibrator vibrator;
    /**
     * handleMessage runs on the main thread whichever thread sends the message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public final SoundPlayer player;
    public AudioFocusRequest focusRequest;
    public int alarmVolume;
    public int musicVolume;

    public SoundPlayManager(Application application) {
        audioManager = (AudioManager) application.getSystemService("audio");
        notificationManager = (NotificationManager) application.getSystemService("notification");
        // When this is null, both flags below read false.
        savedPolicy = notificationManager.getNotificationPolicy();
        // Categories 32 and 64 are PRIORITY_CATEGORY_ALARMS and PRIORITY_CATEGORY_MEDIA.
        policyAlarmsAllowed = savedPolicy != null && (savedPolicy.priorityCategories & 32) != 0;
        policyMediaAllowed = savedPolicy != null && (savedPolicy.priorityCategories & 64) != 0;
        vibrator = (Vibrator) application.getSystemService("vibrator");
        // With a headset the alarm stream (4) still reaches the speaker; otherwise music (3).
        player = new SoundPlayer(application, getHeadsetConnected() ? 4 : 3);
    }

    public boolean getHeadsetConnected() {
        // Only output devices are checked. The result is true at the first wired headset, wired
        // headphones, Bluetooth A2DP or USB headset, and false for any other device or none.
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                return true;
            }
        }
        return false;
    }

    /** Message 0 starts the vibration: one second on, one second off, until cancelled. */
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0 && vibrator != null) {
            EqwUtils.logInfo("SoundPlayManager", "start vibrate");
            // Timings {0, 1000, 1000} mean no delay, 1 s on and 1 s off; repeat index 0 loops from
            // the start.
            vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0L, 1000L, 1000L}, 0));
        }
        // Returns true for every message, so the Handler never falls back to its own handling.
        return true;
    }
}
