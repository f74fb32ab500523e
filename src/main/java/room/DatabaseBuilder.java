/*
 * Assembles the record database: it creates RecordDB_Impl, assigns its query executor, then
 * creates its open helper from a configuration that names the file.
 */
package room;

import android.content.Context;

import app.analytics.TaskWrapper;

import com.samsung.android.earthquakewarning.data.RecordDB;
import com.samsung.android.earthquakewarning.data.RecordDB_Impl;

import java.util.concurrent.Executor;

/** Builds the record database on file "eqw.db"; its queries run on the app's disk executor. */
public final class DatabaseBuilder {
    public final Context context;

    public DatabaseBuilder(Context context) {
        this.context = context;
    }

    public RecordDB build() {
        RecordDB database = new RecordDB_Impl();
        // A ClassCastException is thrown here if primary is not an Executor.
        database.queryExecutor = (Executor) TaskWrapper.getInstance().primary;
        database.openHelper = database.createOpenHelper(new DatabaseConfiguration(context, "eqw.db"));
        return database;
    }
}
