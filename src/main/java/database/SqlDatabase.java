/*
 * Minimal read contract; FrameworkDatabase implements it with rawQuery and no arguments.
 */
package database;

import android.database.Cursor;

/** A database that can run a read query. */
public interface SqlDatabase {
    Cursor query(String sql);
}
