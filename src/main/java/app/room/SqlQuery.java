/*
 * Holds SQL text and long arguments. Callers bind by 1-based index, and bindTo later copies every
 * argument into the compiled program in the same order.
 */
package app.room;

import android.database.sqlite.SQLiteProgram;

import sqlite.SupportQuery;

/**
 * A query with its SQL and its bound arguments, bound by 1-based index as in SQLite.
 */
public final class SqlQuery implements SupportQuery {
    public final String sql;
    public final long[] args;

    public SqlQuery(String sql, int argCount) {
        this.sql = sql;
        // A new long array is zero-filled, so any argument never bound stays 0.
        this.args = new long[argCount];
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(sql, argCount);
    }

    public void bindLong(int index, long value) {
        // Index 1 goes to args[0]; an index of 0 or above argCount throws
        // ArrayIndexOutOfBoundsException.
        args[index - 1] = value;
    }

    /** Queries are not pooled, so there is nothing to give back. */
    public void release() {
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            // Shifts back to 1-based positions: with two arguments, args[1] = 42 is bound at
            // position 2.
            program.bindLong(i + 1, args[i]);
        }
    }
}
