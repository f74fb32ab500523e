/*
 * Keeps one history row's views. The constructor only hands the row to RecyclerView, so each field
 * stays null until the adapter assigns it.
 */
package app.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for the history list. The fields are set by InfoListAdapter.onCreateViewHolder.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView epicenterText;
    public TextView summaryText;
    public TextView labelText;
    public TextView timeText;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
