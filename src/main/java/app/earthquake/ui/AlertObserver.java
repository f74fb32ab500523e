/*
 * LiveData observer for the alert screen, where kind decides what each value means. Kind 0
 * receives an Integer stage that switches between the countdown, arrival and finished layouts.
 * Kind 1 receives the countdown text, and any other kind the message text. The finished stage also
 * posts message 100 on the activity's autoCloseHandler, two minutes ahead.
 */
package app.earthquake.ui;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Observer;

import com.samsung.android.earthquakewarning.ui.WarningAlertActivity;

import app.analytics.EqwUtils;

public class AlertObserver implements Observer {
    public final int kind;
    public final WarningAlertActivity observeActivity;

    public AlertObserver(WarningAlertActivity alertActivity, int i) {
        this.kind = i;
        this.observeActivity = alertActivity;
    }

    @Override
    public final void onChanged(final Object o) {
        final WarningAlertActivity bVar = this.observeActivity;
        switch (kind) {
            case 0: {
                // Unboxed without a null check, so the stage must never be null. Values other than
                // 0, 1 and 2 change nothing.
                final Integer n = (Integer) o;
                if (n.intValue() == 0) {
                    // In these calls 0 is View.VISIBLE and 8 is View.GONE.
                    bVar.binding.countdownText.setVisibility(0);
                    bVar.binding.countdownLabel.setVisibility(0);
                } else if (n.intValue() == 1) {
                    EqwUtils.logInfo("WarningAlertActivity", "showArriveUI");
                    final String string = bVar.getString(2131886447);
                    bVar.binding.countdownLabel.setVisibility(8);
                    bVar.binding.statusText.setVisibility(0);
                    bVar.binding.statusText.setText(string);
                    bVar.binding.timeText.setVisibility(8);
                    bVar.binding.countdownText.setVisibility(8);
                } else if (n.intValue() == 2) {
                    EqwUtils.logInfo("WarningAlertActivity", "showFinishUI");
                    bVar.binding.countdownLabel.setVisibility(8);
                    bVar.binding.statusText.setVisibility(0);
                    bVar.binding.countdownText.setVisibility(8);
                    bVar.binding.finishedView.setVisibility(0);
                    bVar.binding.finishedHint.setVisibility(0);
                    // A positive countdownSeconds puts the countdown sentence in statusText and
                    // the alert time in timeText. Zero or less puts the time in statusText and
                    // hides timeText.
                    final int countdownSeconds = bVar.countdownSeconds;
                    if (countdownSeconds > 0) {
                        // Spaces are stripped from the inner formatted count before it fills the
                        // outer string.
                        bVar.binding.statusText.setText(bVar.getString(2131886453,
                                bVar.getString(2131886348, Integer.valueOf(countdownSeconds)).replace(" ", "")));
                        bVar.binding.timeText.setVisibility(0);
                        bVar.binding.timeText.setText(bVar.getString(2131886452) + ": " + bVar.alertContent.formatTime("HH:mm:ss"));
                    }
                    else {
                        bVar.binding.statusText.setText(bVar.getString(2131886452) + ": " + bVar.alertContent.formatTime("HH:mm:ss"));
                        bVar.binding.timeText.setVisibility(8);
                    }
                    // Closes the alert automatically after two minutes.
                    final Handler autoCloseHandler = bVar.autoCloseHandler;
                    // autoCloseHandler is used here without a null check, so stage 2 must arrive before
                    // a close path clears it. Message 100 is the one both close paths remove.
                    autoCloseHandler.sendMessageDelayed(Message.obtain(autoCloseHandler, 100), 120000L);
                }
                return;
            }
            case 1:
                // The value must be a String, because the cast fails for any other type.
                bVar.binding.countdownText.setText((String) o);
                return;
            default:
                bVar.binding.messageText.setText((String) o);
                return;
        }
    }
}
