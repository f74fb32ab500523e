/*
 * Backs the earthquake warning screen by timing how long it stays in each of three stages, holding
 * the sound manager, and sending one analytics event when cleared. Each setStage call first adds
 * the elapsed time to the stage being left, so stageDurations accumulates milliseconds per stage.
 * onCleared releases the sound, closes the last stage, converts the totals to seconds, adjusts
 * them and logs them.
 */
package app.warning;

import app.task.RunnableTask;

import app.quake.core.EqInfoFormatter;

import app.analytics.EqwUtils;
import app.analytics.HandlerExecutor;
import app.analytics.TaskWrapper;

import app.sound.SoundPlayManager;
import app.sound.SoundPlayer;

import android.app.Application;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Vibrator;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.earthquakewarning.data.EQInfo;

import java.util.Arrays;
import java.util.HashMap;

public final class WarningViewModel extends AndroidViewModel {
    public EQInfo earthquakeInfo;
    public float countdown;
    public SoundPlayManager soundManager;
    public EqInfoFormatter infoFormatter;
    /**
     * Indexed by stage number: 0 before arrival, 1 after arrival, 2 static page, matching the
     * logged keys.
     */
    public final long[] stageDurations = new long[3];
    public long stageStartTime;
    public boolean arrived = false;
    public final MutableLiveData<Integer> currentStage = new MutableLiveData<>();
    public final MutableLiveData<String> vibrateEvent = new MutableLiveData<>();
    public final MutableLiveData<String> soundEvent = new MutableLiveData<>();

    public WarningViewModel(Application application) {
        super(application);
        Arrays.fill(stageDurations, 0L);
        stageStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onCleared() {
        EqwUtils.logInfo("WarningVM", "clean up and send SA logging");
        releaseSound();
        recordStageDuration();
        // milliseconds to seconds
        for (int i = 0; i < stageDurations.length; i++) {
            // Integer division truncates, so 2500 ms logs as 2 and anything under 1000 ms logs as
            // 0.
            stageDurations[i] = stageDurations[i] / 1000;
        }
        // After arrival, a before-arrival time of exactly 1 s becomes 0, and an after-arrival time
        // under 10 s gains one second, so 4 becomes 5 while 12 stays 12.
        if (arrived) {
            if (stageDurations[0] == 1) {
                stageDurations[0] = 0;
            }
            if (stageDurations[1] < 10) {
                stageDurations[1] = stageDurations[1] + 1;
            }
        }
        HashMap<String, String> logMap = new HashMap<>();
        logMap.put("before arrival", String.valueOf(stageDurations[0]));
        logMap.put("after arrival", String.valueOf(stageDurations[1]));
        logMap.put("static page", String.valueOf(stageDurations[2]));
        // An alert that never got an event (bad or missing data) logs no intensity.
        if (earthquakeInfo != null) {
            logMap.put("intensity", String.valueOf(earthquakeInfo.getIntensity()));
        }
        logMap.put("countdown", String.valueOf(countdown));
        EqwUtils.logAnalyticsEvent("page02", "event04", logMap);
    }

    /**
     * Adds the time since stageStartTime to the current stage's total. If no stage is set yet, or
     * the stage is outside 0..2, nothing is added and the start time does not move.
     */
    public final void recordStageDuration() {
        // null stands for a value that was never set
        Object value = currentStage.getValue();
        if (value == null) {
            return;
        }
        int stage = (Integer) value;
        if (stage >= 0 && stage < stageDurations.length) {
            long now = System.currentTimeMillis();
            stageDurations[stage] = stageDurations[stage] + (now - stageStartTime);
            stageStartTime = now;
        }
    }

    /**
     * Recording must happen before setValue so the elapsed time goes to the stage being left, not
     * to the new one.
     */
    public final void setStage(int stage) {
        recordStageDuration();
        currentStage.setValue(stage);
    }

    /**
     * Stops whichever parts of the manager exist: pending handler work, vibration, playback and
     * audio focus. Clearing soundManager makes later calls do nothing, so onCleared can call this
     * even after it has already run.
     */
    public final void releaseSound() {
        SoundPlayManager manager = soundManager;
        if (manager != null) {
            Handler handler = manager.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            Vibrator vibrator = manager.vibrator;
            if (vibrator != null) {
                EqwUtils.logInfo("SoundPlayManager", "end vibrate");
                vibrator.cancel();
            }
            SoundPlayer player = manager.player;
            if (player != null) {
                player.stopAll();
            }
            AudioManager audioManager = manager.audioManager;
            if (audioManager != null) {
                AudioFocusRequest focusRequest = manager.focusRequest;
                if (focusRequest != null) {
                    audioManager.abandonAudioFocusRequest(focusRequest);
                    ((HandlerExecutor) TaskWrapper.getInstance().extra).handler.postDelayed(new RunnableTask(7, manager), 500L);
                }
            }
            soundManager = null;
        }
    }
}
