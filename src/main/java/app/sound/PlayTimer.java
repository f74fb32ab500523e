/*
 * Steps through player.playList using player.playCount, one slot per 500 ms tick, and reads and
 * writes the player's shared counters and flags.
 */
package app.sound;

import android.os.CountDownTimer;

/**
 * Plays the player's queued clips one every 500 ms and tells its listener the first tick, each
 * spoken count, the arrival (ten seconds before the end, or at the end in mode 1) and the end.
 */
public final class PlayTimer extends CountDownTimer {
    public final SoundPlayer player;
    public final long arriveAt;
    public boolean arrived;

    public PlayTimer(SoundPlayer player, long totalMillis) {
        super(totalMillis, 500L);
        this.player = player;
        // Arrival fires on the first tick with at most arriveAt left: 0 ms in mode 1, 10000 ms
        // otherwise.
        this.arriveAt = player.mode == 1 ? 0L : 10000L;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A playCount of 0 marks the first tick of the run.
        if (player.playCount == 0 && player.playListener != null) {
            player.playListener.onStart();
        }
        if (player.playCount < player.playList.size()) {
            SoundItem item = (SoundItem) player.playList.get(player.playCount);
            // Silent slots (id 0) send nothing; a sound slot is passed to the player's handler as
            // message 1.
            if (item.soundId != 0) {
                player.handler.sendMessage(player.handler.obtainMessage(1, item));
            }
            if (item.spoken && player.playListener != null) {
                player.playListener.onMessage(item.text);
            }
        }
        // Counted on every tick, even past the end of the list, so tick index and slot index stay
        // in step.
        player.playCount++;
        // With 20000 ms in total, ticks come with about 20000, 19500 and so on left, so arrival
        // fires once, about ten seconds in.
        if (!arrived && millisUntilFinished <= arriveAt) {
            arrived = true;
            if (player.playListener != null) {
                player.playListener.onArrive();
            }
        }
    }

    @Override
    public void onFinish() {
        // Marks the timer stopped before telling the listener.
        player.timerRunning = false;
        if (player.playListener != null) {
            player.playListener.onFinish();
        }
    }
}
