/*
 * Implemented by FrameworkOpenHelper, whose calls each return a new wrapper over the opened
 * database.
 */
package sqlite;

import framework.FrameworkDatabase;

/** Opens the database file and hands out its writable database. */
public interface SupportOpenHelper {
    FrameworkDatabase getWritableDatabase();
}
