/*
 * Click handling for the buttons on the earthquake alert screen, where kind picks the action.
 * Kinds 0, 1 and 2 open the refuge finder, the emergency dialer or the medical info screen, and
 * each logs its own analytics event. When the activity sits on a secondary display, those kinds
 * open the matching cover screen instead. Any other kind runs the close path.
 */
package app.earthquake.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.samsung.android.earthquakewarning.ui.WarningAlertActivity;

import app.analytics.DisplayUtils;
import app.analytics.EqwUtils;

public class AlertClickListener implements View.OnClickListener {
    /**
     * Set once at construction, so one instance always runs the same branch of onClick.
     */
    public final int kind;
    public final WarningAlertActivity activity;

    public AlertClickListener(WarningAlertActivity alertActivity, int i) {
        this.kind = i;
        this.activity = alertActivity;
    }

    @Override
    public final void onClick(final View view) {
        final WarningAlertActivity b = this.activity;
        switch (kind) {
            case 0:
                // The display is checked on each click, so moving the activity between displays
                // changes the target of the next click.
                if (DisplayUtils.isSecondaryDisplay(b.getDisplay())) {
                    b.startCoverActivity("find_refuge");
                }
                else {
                    EqwUtils.openNearestRefuge(b);
                }
                // The event is logged after either route, so cover-screen and main-screen taps
                // count the same.
                EqwUtils.logAnalyticsEvent("page02", "event01", null);
                return;
            case 1:
                if (DisplayUtils.isSecondaryDisplay(b.getDisplay())) {
                    b.startCoverActivity("emergency_contacts");
                }
                else {
                    b.startActivity(new Intent().setAction("com.samsung.android.app.telephonyui.action.OPEN_EMERGENCY_DIALER"));
                }
                EqwUtils.logAnalyticsEvent("page02", "event02", null);
                return;
            case 2:
                if (DisplayUtils.isSecondaryDisplay(b.getDisplay())) {
                    b.startCoverActivity("emergency_information");
                }
                else {
                    b.startActivity(new Intent().setAction("com.samsung.android.app.telephonyui.action.OPEN_MEDICAL_INFO"));
                }
                EqwUtils.logAnalyticsEvent("page02", "event03", null);
                return;
            default:
                EqwUtils.logInfo("WarningAlertActivity", "user click close button");
                // Close path, in step with AlertHandler kind 0. Removing message 100 and clearing
                // autoCloseHandler keeps the delayed auto-close from running after this finish.
                b.viewModel.releaseSound();
                EqwUtils.logInfo("WarningAlertActivity", "finish alert dialog");
                EqwUtils.notifyCarLinkEarthquake(b, "0");
                final Handler autoCloseHandler = b.autoCloseHandler;
                if (autoCloseHandler != null) {
                    autoCloseHandler.removeMessages(100);
                    b.autoCloseHandler = null;
                }
                // finishAndRemoveTask also drops the alert's task from recents, so the alert
                // cannot be brought back after closing.
                b.finishAndRemoveTask();
                return;
        }
    }
}
