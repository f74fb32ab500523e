package app.earthquake.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import o0.b0_2;

/**
 * Row holder for the threshold list. Both fields are set by InfoListAdapter.e after construction.
 */
public final class RadioViewHolder extends b0_2 {
    public TextView titleText;
    public RadioButton radioButton;

    public RadioViewHolder(View view) {
        super(view);
    }
}
