package app.sound;

import android.media.SoundPool;

/**
 * Marks each clip SoundPool has loaded. The first good load enables playing, and a countdown
 * already queued by play() starts then.
 */
public final class LoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPlayer player;

    public LoadCompleteListener(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SoundPlayer p = player;
        // Status 0 means the clip loaded.
        p.loadedSounds.put(sampleId, status == 0);
        if (status != 0 || p.enabled) {
            return;
        }
        p.enabled = true;
        if (p.playing && !p.timerRunning && p.playTimer != null) {
            p.timerRunning = true;
            p.playTimer.start();
        }
    }
}
