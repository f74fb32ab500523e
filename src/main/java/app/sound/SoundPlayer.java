/*
 * Builds and plays spoken count-down sequences through a SoundPool. init loads every clip and
 * records each returned sound id in resCache's map under a key such as "7" or "DI". play turns a
 * duration into a list of SoundItems in playList and creates a PlayTimer, starting it only when
 * enabled is true. handleMessage runs on the main looper and plays the sound id a message carries
 * if loadedSounds marks it loaded. stopAll cancels the stream, queued messages, list and timer,
 * while release tears everything down for good.
 */
package app.sound;

import app.audio.SoundResCache;

import app.listener.SoundPlayListener;

import android.app.Application;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import app.analytics.EqwUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SoundPlayer implements Handler.Callback {

    public SoundPlayListener playListener;

    public SoundResCache resCache = new SoundResCache(12);
    public final ArrayList playList = new ArrayList();
    public SoundPool soundPool;
    public Handler handler;
    public PlayTimer playTimer;
    /**
     * Gate for starting the timer: when false, play still builds playList and the PlayTimer but
     * leaves the timer idle.
     */
    public boolean enabled = false;
    /**
     * Prevents a second start of the same timer; stopAll clears it.
     */
    public boolean timerRunning = false;
    public int mode = 0;
    public int playCount = 0;
    /**
     * Id of the most recent stream from SoundPool.play, the only one stopAll stops.
     */
    public int streamId = 0;
    /**
     * Keyed by sound id with Boolean values; handleMessage plays an id only when its entry exists
     * and is true.
     */
    public final SparseArray loadedSounds = new SparseArray();
    /**
     * True from play until stopAll, so onPlayStop fires once per started sequence.
     */
    public boolean playing = false;

    public SoundPlayer(Context context) {
        init(context, 3); // STREAM_MUSIC
    }

    public SoundPlayer(Application app ,int streamType) {
        init(app ,streamType);
    }

    /**
     * Recreates the pool and reloads all clips; it reads this.resCache, so it cannot follow
     * release, which nulls that field.
     */
    public final void init(Context context ,int streamType) {
        loadedSounds.clear();
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(30)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setLegacyStreamType(streamType)         // 提供流类型参数
                        .build())
                .build();
        // The listener is registered before the loads below are queued.
        this.soundPool.setOnLoadCompleteListener(new LoadCompleteListener(this));
        // 加载全部音效并记录 soundID
        SoundResCache soundResCache = this.resCache;
        SoundPool pool = this.soundPool;
        // Shares the pool with resCache so release can unload every clip through it.
        soundResCache.soundPool = pool;
        HashMap soundMap = (HashMap) soundResCache.map;
        // Each load returns a sound id at once, before decoding finishes; these ids are what
        // SoundItem.soundId and loadedSounds refer to.
        soundMap.put("1", pool.load(context, 2131820553, 1));
        soundMap.put("2", pool.load(context, 2131820558, 1));
        soundMap.put("3", pool.load(context, 2131820557, 1));
        soundMap.put("4", pool.load(context, 2131820550, 1));
        soundMap.put("5", pool.load(context, 2131820549, 1));
        soundMap.put("6", pool.load(context, 2131820555, 1));
        soundMap.put("7", pool.load(context, 2131820554, 1));
        soundMap.put("8", pool.load(context, 2131820548, 1));
        soundMap.put("9", pool.load(context, 2131820551, 1));
        soundMap.put("10", pool.load(context, 2131820556, 1));
        soundMap.put("NON", pool.load(context, 2131820552, 1));
        soundMap.put("DI", pool.load(context, 2131820544, 1));
        soundMap.put("DI_DI", pool.load(context, 2131820545, 1));
        soundMap.put("DING_DONG", pool.load(context, 2131820546, 1));
        soundMap.put("WU_WU", pool.load(context, 2131820559, 1));
        for (Object item : soundMap.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            EqwUtils.logInfo("MediaResUtil", "EQWSoundPlay:" + entry.getKey() + "=>soundID=" + entry.getValue());
        }
        // The handler delivers on the main looper with this object as callback, so handleMessage
        // runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper(), this);

    }
    @Override
    public final boolean handleMessage(Message msg) {
        // Only the payload is read; msg.what is not checked here.
        SoundItem soundItem = (SoundItem) msg.obj;
        int soundId = soundItem.soundId;
        if (loadedSounds.contains(soundId) && ((Boolean) loadedSounds.get(soundId)).booleanValue()) {
            // Plays at full volume on both channels, priority 1, no loop, normal rate; the stream
            // id is kept for stopAll.
            this.streamId = this.soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);

        } else {
            EqwUtils.logError("SoundPlayer",
                    "EQWSoundPlay:soundID=" + soundId + " res load fail");
        }
        return true;
    }

    /**
     * Replaces any running sequence, because stopAll clears the previous list and timer before the
     * new list is built.
     */
    public final void play(float totalSeconds, float secondsPerCount, int mode, boolean countStart) {
        this.mode = mode;
        stopAll();
        this.playing = true;
        this.playCount = 0;
        if (playListener != null) {
            playListener.onPlayStart();
        }

        List<SoundItem> countDownPlayList;
        SoundResCache soundResCache = this.resCache;
        // Fractions are dropped, so 9.8 s counts from 9.
        int intTotalSeconds = (int) totalSeconds;
        countDownPlayList = new ArrayList();
        if (mode == 2) {
            countDownPlayList.addAll(soundResCache.endItems(mode));
        } else {
            // Without countStart, a DING_DONG and a pause take the place of the first second, so
            // 10 s counts from 9.
            if (!countStart) {
                countDownPlayList.add(new SoundItem(((Integer) ((HashMap) soundResCache.map).get("DING_DONG")).intValue(), "DING_DONG"));
                SoundResCache.appendPause(countDownPlayList);
                intTotalSeconds -= 1;
            }

            if (intTotalSeconds > 0 && mode != 2) {
                int i;
                int i2;
                // Numbers above 99 are each spoken whole through numberItem: 102 adds 102, 101 and
                // 100, each followed by a pause, and the loop below starts at 99.
                if (intTotalSeconds > 99) {
                    i2 = intTotalSeconds;
                    for (i = intTotalSeconds; i > 99; i--) {
                        countDownPlayList.add(soundResCache.numberItem(i2));
                        SoundResCache.appendPause((List) countDownPlayList);
                        i2--;
                    }
                    intTotalSeconds = i2;
                }
                for (i = intTotalSeconds; i > 0; i--) {
                    double interval = secondsPerCount;
                    SoundResCache soundResCache2 = this.resCache;
                    List arrayList = new ArrayList();
                    SoundItem soundItem = new SoundItem();
                    soundItem.label = util.ConcatAndBlend.concat(i, "");
                    soundItem.text = soundItem.label;
                    soundItem.spoken = true;
                    // Numbers are built from digit clips: 7 is "7", 15 is "10" then "5", 30 is "3"
                    // then "10", 47 is "4" then "7".
                    if (i <= 10) { // 1-10模块
                        String str = "" + i;
                        soundItem.soundId = ((Integer) ((HashMap) soundResCache2.map).get(str)).intValue();
                        arrayList.add(soundItem);
                    } else if (i < 20) { // 11-19模块
                        soundItem.soundId = ((Integer) ((HashMap) soundResCache2.map).get("10")).intValue();
                        soundItem.label = "10";
                        arrayList.add(soundItem);
                        SoundItem clone = soundItem.clone();
                        clone.soundId = ((Integer) ((HashMap) soundResCache2.map).get("" + (i % 10))).intValue();
                        clone.label = util.ConcatAndBlend.concat(i % 10, "");
                        arrayList.add(clone);
                    } else { // 20-99模块
                        if (i % 10 == 0) {
                            soundItem.soundId = ((Integer) ((HashMap) soundResCache2.map).get("" + (i / 10))).intValue();
                            soundItem.label = util.ConcatAndBlend.concat(i / 10, "");
                            arrayList.add(soundItem);
                            SoundItem clone2 = soundItem.clone();
                            clone2.soundId = ((Integer) ((HashMap) soundResCache2.map).get("10")).intValue();
                            clone2.label = "10";
                            arrayList.add(clone2);
                        } else {
                            soundItem.soundId = ((Integer) ((HashMap) soundResCache2.map).get("" + ((int) (i / 10)))).intValue();
                            soundItem.label = util.ConcatAndBlend.concat(i / 10, "");
                            arrayList.add(soundItem);
                            SoundItem clone3 = soundItem.clone();
                            clone3.soundId = ((Integer) ((HashMap) soundResCache2.map).get("" + (i % 10))).intValue();
                            clone3.label = util.ConcatAndBlend.concat(i % 10, "");
                            arrayList.add(clone3);
                        }
                    }
                    countDownPlayList.addAll(arrayList);

                    // Above 10 each pass uses two numbers: after speaking i, it decrements i and
                    // marks the next number with numberItem (interval under 3), DI (under 5) or
                    // DI_DI. With interval 4, 13 gives "10","3", then a DI for 12 and a pause, and
                    // the next pass speaks 11.
                    if (interval < 3.0d) { // 3s内
                        if (i > 10) {
                            i--;
                            countDownPlayList.add(soundResCache.numberItem(i));
                            SoundResCache.appendPause((List) countDownPlayList);
                        } else {
                            // From 10 down, fast counts get only a pause after each number.
                            SoundResCache.appendPause((List) countDownPlayList);
                        }
                    } else if (3.0d <= interval && interval < 5.0d) { // 3s到5s
                        if (i > 10) {
                            i--;
                            String str2 = "" + i;
                            SoundItem soundItem2 = new SoundItem(((Integer) ((HashMap) soundResCache2.map).get("DI")).intValue(), str2);
                            soundItem2.spoken = true;
                            soundItem2.label = "DI";
                            countDownPlayList.add(soundItem2);
                            SoundResCache.appendPause((List) countDownPlayList);

                        } else {
                            // At 10 and below a DI follows each number with no pause added.
                            countDownPlayList.add(new SoundItem(((Integer) ((HashMap) this.resCache.map).get("DI")).intValue(), "DI"));
                        }
                    } else if (i > 10) { // 5s及以上
                        i--;
                        String str3 = "" + i;
                        SoundItem soundItem3 = new SoundItem(((Integer) ((HashMap) soundResCache2.map).get("DI_DI")).intValue(), str3);
                        soundItem3.spoken = true;
                        soundItem3.label = "DI_DI";
                        countDownPlayList.add(soundItem3);
                        SoundResCache.appendPause((List) countDownPlayList);
                    } else {
                        // At 10 and below a DI_DI follows each number with no pause added.
                        countDownPlayList.add(new SoundItem(((Integer) ((HashMap) this.resCache.map).get("DI_DI")).intValue(), "DI_DI"));
                    }
                }
                // Mode 1 ends without end items.
                if (mode != 1) {
                    countDownPlayList.addAll(this.resCache.endItems(mode));
                }
            } else {
                // Reached when the count is zero or less, for example 1 s with countStart false.
                countDownPlayList.addAll(this.resCache.endItems(mode));
            }
        }

        EqwUtils.logInfo("SoundPlayer", "countDownloadPlayList:" + countDownPlayList.toString());
        this.playList.addAll(countDownPlayList);

        // The cast comes before the multiply, so 30.7 s gives 30000 ms. Mode 2 resets this to 0,
        // and every mode except 1 adds 10000, giving 40000 for mode 0, 30000 for mode 1 and 10000
        // for mode 2.
        long totalMillis = totalSeconds > 0.0f ? (long) totalSeconds * 1000L : 0;
        if (mode == 2) {
            totalMillis = 0;
        }
        if (mode != 1) {
            totalMillis += 10000; // 模式1以外多加10s
        }
        this.playTimer = new PlayTimer(this, totalMillis);
        if (!this.enabled) {
            return;
        }
        if (!this.timerRunning) {
            this.timerRunning = true;
            this.playTimer.start();
            EqwUtils.logInfo("SoundPlayer", "EQWSoundPlay:CountDownTimer started");
        }
    }

/**
 * Leaves resCache, handler and soundPool null, so neither init nor play may be called afterwards.
 */
public final void release() {
    stopAll();
    // 1. 先卸载已加载的音效并释放缓存
    SoundResCache soundResCache = this.resCache;
    if (soundResCache != null) {
        if (soundResCache.soundPool != null) {
            HashMap soundMap = (HashMap) soundResCache.map;
            if (soundMap != null) {
                for (Object item : soundMap.entrySet()) {
                    // Ids are read from the map, so unloading must come before the map is cleared.
                    int soundId = (Integer) ((Map.Entry) item).getValue();
                    ((SoundPool) soundResCache.soundPool).unload(soundId);
                }
                soundMap.clear();
                soundResCache.map = null;
                soundResCache.soundPool = null;
            }
        }
        this.resCache = null;
    }
    // 2. 清理自身其他资源
    handler = null;
    if (soundPool != null) {
        // Frees the player's own pool; the field is then nulled so a later stopAll skips it.
        soundPool.release();
    }
    soundPool = null;
    playListener = null;
}


    /**
     * Every step tolerates a null field, and onPlayStop fires only while playing is true, so
     * repeated calls notify once.
     */
    public final void stopAll() {
        if (soundPool != null) {
            soundPool.stop(streamId);
        }
        if (playing && playListener != null) {
            playListener.onPlayStop();
        }
        playing = false;
        if (playList != null) {
            playList.clear();
        }
        if (handler != null) {
            // Only queued messages with what 1 are dropped.
            handler.removeMessages(1);
        }
        if (playTimer != null) {
            playTimer.cancel();
        }
        timerRunning = false;
    }
}
