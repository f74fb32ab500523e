/*
 * Click listener whose effect depends on the kind fixed at construction; any kind other than 3
 * makes the tap do nothing.
 */
package app.callback;

import android.app.Activity;
import android.view.View;

/** Button listener of the cover screen: kind 3 (confirm) closes the activity. */
public final class ActionListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ActionListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            activity.finish();
        }
    }
}
