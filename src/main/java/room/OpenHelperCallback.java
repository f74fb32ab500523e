/*
 * Called by FrameworkOpenHelper. A failed schema check in onOpen ends the open by throwing, so no
 * database is handed out.
 */
package room;

import app.quake.core.Holder;

import framework.FrameworkDatabase;

import migration.ValidationOutcome;

/**
 * Creates table `record` in a new database file and checks its schema each time the file is
 * opened.
 */
public final class OpenHelperCallback {
    public int kind;
    public DatabaseConfiguration configuration;
    public Holder delegate;

    public void onCreate(FrameworkDatabase db) {
        // The column order matches the parameter order that RecordEntityAdapter binds. epicenter
        // and signature are the only nullable columns, and INSERT OR REPLACE relies on the eventId
        // primary key. IF NOT EXISTS makes a repeated run harmless.
        db.database.execSQL("CREATE TABLE IF NOT EXISTS `record` (`type` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, "
                + "`update` INTEGER NOT NULL, `magnitude` REAL NOT NULL, `epicenter` TEXT, `longitude` REAL NOT NULL, "
                + "`latitude` REAL NOT NULL, `depth` INTEGER NOT NULL, `startAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, "
                + "`signature` TEXT, `longitude_user` REAL NOT NULL, `latitude_user` REAL NOT NULL, `distance` REAL NOT NULL, "
                + "`intensity` REAL NOT NULL, `countdown` REAL NOT NULL, PRIMARY KEY(`eventId`))");
    }

    public void onOpen(FrameworkDatabase db) {
        ValidationOutcome outcome = Holder.validateRecordTable(db);
        if (!outcome.valid) {
            // This propagates out of getWritableDatabase, so a mismatched schema stops every use
            // of the database.
            throw new IllegalStateException("Database has an invalid schema: " + outcome.message);
        }
    }
}
