/*
 * Ties the demo screen's views to sound playback. onPlayStart and onPlayStop toggle the same two
 * views in opposite ways. The timer created at start is the shared state that onPlayStop later
 * cancels.
 */
package app.earthquake.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import com.samsung.android.earthquakewarning.ui.WarningDemoActivity;

import app.listener.SoundPlayListener;

import java.util.Locale;

/**
 * Demo playback: while a stage's sound plays, the panel with the progress text ("00:03/00:10")
 * takes the place of the help button; when it stops they swap back, except at the last stage
 * (2), where the help button stays hidden.
 */
public final class DemoPlayListener extends SoundPlayListener {
    public final WarningDemoActivity activity;
    public final Button button;
    public CountDownTimer progressTimer;

    public DemoPlayListener(WarningDemoActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onPlayStart() {
        activity.panelView.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);
        // Counts down 10 s in 1 s ticks. Each tick turns the remaining time into elapsed time, so
        // 7020 ms left shows as 2980 ms played.
        progressTimer = new CountDownTimer(10000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                showProgress(10000L - millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The last tick can come before the full ten seconds, so the finish pins the text
                // to 00:10.
                showProgress(10000L);
            }
        }.start();
    }

    @Override
    public final void onPlayStop() {
        // Null when stop arrives before any start.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        activity.panelView.setVisibility(View.GONE);
        button.setVisibility(activity.stage == 2 ? View.GONE : View.VISIBLE);
    }

    public final void showProgress(long elapsedMillis) {
        // Rounds to the nearest second: 2980 ms gives (2980 + 500) / 1000 = 3, shown as
        // "00:03/00:10".
        activity.messageView.setText(String.format(Locale.US, "00:%02d/00:10", (elapsedMillis + 500L) / 1000L));
    }
}
