/*
 * Compiles and binds the write statement for table record. createNewStatement picks the SQL by
 * kind and compiles it on the writable database, and stmt holds that statement once built. bind
 * fills a statement from an EQInfo, and release clears lock only when handed the statement held in
 * stmt. A caller binds, executes, then releases.
 */
package dao;

import android.database.sqlite.SQLiteStatement;

import com.samsung.android.earthquakewarning.data.EQInfo;
import com.samsung.android.earthquakewarning.data.RecordDB;

import converter.ListConverter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The shared statement that writes an EQInfo into table `record`: kind 0 inserts (a row with the
 * same eventId is replaced), kind 1 updates the row with the EQInfo's eventId. One statement is
 * kept and reused by whoever holds the lock; others get a new one.
 */
public final class RecordEntityAdapter {
    public final RecordDB database;
    public final int kind;
    /**
     * false means the shared statement is free; release is what sets it back to false.
     */
    public final AtomicBoolean lock = new AtomicBoolean(false);
    /**
     * Kotlin's lazy compiles the statement on the first getValue and returns that same instance
     * afterwards.
     */
    public final Lazy stmt = LazyKt.lazy(this::createNewStatement);

    public RecordEntityAdapter(RecordDB database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public SQLiteStatement createNewStatement() {
        database.assertNotMainThread();
        // Kind 0 gives 16 placeholders in column order; any other kind gives the update, with a
        // 17th placeholder for the WHERE eventId. INSERT OR REPLACE removes a row with the same
        // eventId primary key before inserting, while UPDATE OR ABORT fails the statement on a
        // constraint conflict.
        return database.getOpenHelper().getWritableDatabase().database.compileStatement(kind == 0
                ? "INSERT OR REPLACE INTO `record` (`type`,`eventId`,`update`,`magnitude`,`epicenter`,`longitude`,`latitude`,"
                + "`depth`,`startAt`,`updateAt`,`signature`,`longitude_user`,`latitude_user`,`distance`,`intensity`,`countdown`) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                : "UPDATE OR ABORT `record` SET `type` = ?,`eventId` = ?,`update` = ?,`magnitude` = ?,`epicenter` = ?,"
                + "`longitude` = ?,`latitude` = ?,`depth` = ?,`startAt` = ?,`updateAt` = ?,`signature` = ?,"
                + "`longitude_user` = ?,`latitude_user` = ?,`distance` = ?,`intensity` = ?,`countdown` = ? WHERE `eventId` = ?");
    }

    /** Binds the columns in table order; the update also binds the eventId of its WHERE clause. */
    public void bind(SQLiteStatement statement, EQInfo info) {
        // Clearing first resets every parameter to NULL, so a bind skipped below stores NULL
        // rather than the previous record's value.
        statement.clearBindings();
        statement.bindLong(1, info.getType());
        statement.bindLong(2, info.getEventId());
        statement.bindLong(3, info.getUpdate());
        statement.bindDouble(4, info.getMagnitude());
        // epicenter is a nullable column, so a null epicenter is simply left unbound.
        if (info.getEpicenter() != null) {
            statement.bindString(5, info.getEpicenter());
        }
        statement.bindDouble(6, info.getLongitude());
        statement.bindDouble(7, info.getLatitude());
        statement.bindLong(8, info.getDepth());
        statement.bindLong(9, info.getStartAt());
        statement.bindLong(10, info.getUpdateAt());
        // The list is stored as JSON text, so [a, b] becomes ["a","b"]; a null list gives null and
        // the column stays NULL.
        String signature = ListConverter.fromList(info.getSignature());
        if (signature != null) {
            statement.bindString(11, signature);
        }
        statement.bindDouble(12, info.getLongitude_user());
        statement.bindDouble(13, info.getLatitude_user());
        statement.bindDouble(14, info.getDistance());
        statement.bindDouble(15, info.getIntensity());
        statement.bindDouble(16, info.getCountdown());
        // Only the update text has a 17th parameter; the insert has 16.
        if (kind == 1) {
            statement.bindLong(17, info.getEventId());
        }
    }

    /** Frees the shared statement for the next caller. */
    public void release(SQLiteStatement statement) {
        // This is a reference comparison, so any other statement leaves lock untouched.
        if (statement == stmt.getValue()) {
            lock.set(false);
        }
    }
}
