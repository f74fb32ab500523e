/*
 * Routes a view click into DashboardDialogListener so that buttons outside a dialog share its
 * handling.
 */
package listener;

import android.view.View;

import app.earthquake.ui.DashboardDialogListener;
import app.base.BaseActivity;

/**
 * A button click handled as the dialog button of the same kind in DashboardDialogListener; kind 5
 * closes the demo screen with RESULT_CANCELED.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public ButtonClickListener(int i, BaseActivity baseActivity) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // A new listener is built for each click. The dialog argument is null, and kind serves
        // both as the constructor argument and as the which-button value.
        new DashboardDialogListener(this.activity, this.kind).onClick(null, this.kind);
    }
}
