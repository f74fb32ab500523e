package app.earthquake.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for the threshold list. Both fields are set by InfoListAdapter.onCreateViewHolder after
 * construction.
 */
public final class RadioViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public RadioButton radioButton;

    public RadioViewHolder(View view) {
        super(view);
    }
}
