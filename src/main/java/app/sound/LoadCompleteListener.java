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
        // Status 0 means the clip loaded.
        player.loadedSounds.put(sampleId, status == 0);
        // Failed loads, and every load after the first good one, stop here, so enabling happens
        // only once.
        if (status != 0 || player.enabled) {
            return;
        }
        player.enabled = true;
        // Starts the queued timer only when playback was requested, the timer is not yet running
        // and it exists.
        if (player.playing && !player.timerRunning && player.playTimer != null) {
            player.timerRunning = true;
            player.playTimer.start();
        }
    }
}
