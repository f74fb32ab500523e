/*
 * Turns a tap on a row into a start of WarningDetailActivity, carrying that row's EQInfo.
 */
package app.history;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.samsung.android.earthquakewarning.data.EQInfo;
import com.samsung.android.earthquakewarning.ui.history.WarningDetailActivity;

import app.earthquake.ui.InfoListAdapter;

/**
 * A tap on a history row opens the detail screen of its earthquake, passed as JSON in
 * "eqinfo_key".
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final InfoListAdapter adapter;
    public final EQInfo info;

    public HistoryClickListener(InfoListAdapter adapter, EQInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // The adapter's host must be a Context, because it both builds and starts the intent.
        Context context = (Context) adapter.host;
        Intent intent = new Intent(context, WarningDetailActivity.class);
        // Gson turns the EQInfo into one string extra, which the detail screen can parse back into
        // the event.
        intent.putExtra("eqinfo_key", new Gson().toJson(info));
        context.startActivity(intent);
    }
}
