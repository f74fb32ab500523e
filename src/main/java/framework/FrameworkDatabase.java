/*
 * Wraps an SQLiteDatabase and forwards transaction calls and queries to it unchanged. Plain SQL
 * runs through rawQuery. A SupportQuery runs through rawQueryWithFactory so that its arguments are
 * bound on the compiled program rather than passed as strings.
 */
package framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import database.SqlDatabase;

import sqlite.SupportQuery;

/** The writable database: the framework SQLiteDatabase with the calls the record store makes. */
public final class FrameworkDatabase implements SqlDatabase {
    public final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public boolean inTransaction() {
        return database.inTransaction();
    }

    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    /**
     * Begins a transaction in immediate mode instead of exclusive mode.
     */
    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public Cursor query(String sql) {
        // Selection arguments are null, so the SQL must carry no ? placeholders.
        return database.rawQuery(sql, null);
    }

    public Cursor query(SupportQuery query) {
        return query(query, null);
    }

    /** Runs the query with its arguments bound to the compiled program. */
    public Cursor query(SupportQuery query, CancellationSignal signal) {
        // The factory runs after the SQL is compiled and before the cursor exists, so bindTo fills
        // the program's placeholders. The selection arguments and edit table are null because
        // every argument comes from bindTo.
        return database.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.getSql(), null, null, signal);
    }
}
