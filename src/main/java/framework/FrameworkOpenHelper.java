/*
 * Adapts SQLiteOpenHelper to SupportOpenHelper at schema version 1. The file opens only on the
 * first getWritableDatabase. For a new file SQLiteOpenHelper then calls onCreate, then onOpen, and
 * each event reaches OpenHelperCallback wrapped in a fresh FrameworkDatabase.
 */
package framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import room.OpenHelperCallback;

import sqlite.SupportOpenHelper;

/** Opens the named database file through SQLiteOpenHelper, passing its events to the callback. */
public final class FrameworkOpenHelper implements SupportOpenHelper {
    public final SQLiteOpenHelper helper;

    public FrameworkOpenHelper(Context context, String name, OpenHelperCallback callback) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new FrameworkDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Version 1 is the only version, so there is nothing to migrate.
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new FrameworkDatabase(db));
            }
        };
    }

    @Override
    public FrameworkDatabase getWritableDatabase() {
        // The helper keeps the opened SQLiteDatabase, so only the wrapper is new on each call. An
        // exception thrown by the callback's onOpen surfaces from this call.
        return new FrameworkDatabase(helper.getWritableDatabase());
    }
}
