/*
 * Shows the earthquake history screen. onCreate sets the layout, title and action bar and gives
 * the history list a vertical linear layout manager. It then hands a RunnableTask built with code
 * 5 and this activity to the primary executor of the shared TaskWrapper.
 */
package com.samsung.android.earthquakewarning.ui.history;

import app.base.BaseActivity;
import app.earthquake.ui.InfoListAdapter;
import app.task.RunnableTask;
import app.analytics.TaskWrapper;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.earthquakewarning.R;

import java.util.concurrent.Executor;

public class WarningHistoryActivity extends BaseActivity {

    public RecyclerView historyList;
    public InfoListAdapter historyAdapter;
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_history);
        setTitle(R.string.eq_history_eq_word);
        setupActionBar();
        historyList = (RecyclerView) findViewById(R.id.history_list);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        // Run the list task on the shared executor.
        ((Executor) TaskWrapper.getInstance().primary).execute(new RunnableTask(5, this));
    }
}
