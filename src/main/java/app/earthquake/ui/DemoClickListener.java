/*
 * Click handling for the demo screen, with kind picking the action. Kind 0 stops playback and
 * hides the panel. Kind 1 plays the sound for the current stage. Any other kind advances the
 * stage. The stage moves from 0 to 1 to 2, and a next click at stage 2 ends the activity with
 * RESULT_OK.
 */
package app.earthquake.ui;

import android.view.View;
import android.widget.Button;

import com.samsung.android.earthquakewarning.ui.WarningDemoActivity;

import app.sound.SoundPlayer;

public class DemoClickListener implements View.OnClickListener {
    public final int kind;
    public final WarningDemoActivity activity;
    public final Button button;

    public DemoClickListener(WarningDemoActivity activity, Button button, int i) {
        this.kind = i;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final WarningDemoActivity warningDemoActivity = this.activity;
                warningDemoActivity.demoManager.stopAll();
                warningDemoActivity.panelView.setVisibility(8);
                // The button passed in is shown again once the panel hides.
                this.button.setVisibility(0);
                return;
            }
            case 1: {
                final WarningDemoActivity warningDemoActivity2 = this.activity;
                warningDemoActivity2.messageView.setText("00:00/00:10");
                final SoundPlayer demoManager = warningDemoActivity2.demoManager;
                // Replaces any earlier play listener with one tied to this button. It is set
                // before play so it is in place when playback starts.
                demoManager.playListener = new DemoPlayListener(warningDemoActivity2, this.button);
                final int n = warningDemoActivity2.stage;
                // Stages 0 and 1 call play with different arguments. At stage 2 nothing plays,
                // though the progress text is still reset.
                if (n == 0) {
                    demoManager.play(11.0f, 1.0f, 1, false);
                } else if (n == 1) {
                    demoManager.play(10.0f, 1.0f, 2, false);
                }
                return;
            }
            default: {
                final WarningDemoActivity activity3 = this.activity;
                final int stage = activity3.stage;
                if (stage == 2) {
                    activity3.setResult(-1);
                    activity3.finish();
                }
                else {
                    // The stage is raised before the check. 0 becomes 1 and swaps the header and
                    // icon. 1 becomes 2, which hides the play button and optional view and
                    // relabels the next button.
                    activity3.stage = stage + 1;
                    final int stage2 = activity3.stage;
                    if (stage2 == 1) {
                        activity3.headerView.setText(2131886442);
                        activity3.iconView.setImageResource(2131689488);
                    }
                    else {
                        activity3.iconView.setImageResource(2131689490);
                        this.button.setVisibility(8);
                        activity3.optionalView.setVisibility(8);
                        activity3.headerView.setText(2131886444);
                        activity3.nextButton.setText(activity3.getText(2131886201));
                    }
                    // Stops playback from the previous stage so it does not carry into the new
                    // one.
                    activity3.demoManager.stopAll();
                }
                return;
            }
        }
    }
}
