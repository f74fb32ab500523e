/*
 * Keeps the refresh flag and runnable for the record database, without tables or triggers.
 */
package room;

import com.samsung.android.earthquakewarning.data.RecordDB;

import framework.FrameworkDatabase;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks changes to the listed tables for observers. No observer is ever registered, so there are
 * no triggers to keep in sync and a refresh only clears the pending flag.
 */
public final class InvalidationTracker {
    public final RecordDB database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final Runnable refreshRunnable = () -> pendingRefresh.set(false);

    /**
     * Only the database is kept; the shadow-table map, view-table map and table names are accepted
     * and dropped.
     */
    public InvalidationTracker(RecordDB database, Map shadowTables, Map viewTables, String[] tableNames) {
        this.database = database;
    }

    public void syncTriggers(FrameworkDatabase db) {
    }
}
