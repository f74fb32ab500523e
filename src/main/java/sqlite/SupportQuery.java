/*
 * FrameworkDatabase compiles getSql, then calls bindTo on the compiled program before it creates
 * the cursor.
 */
package sqlite;

import android.database.sqlite.SQLiteProgram;

/** A query whose arguments are bound to the compiled program when it runs. */
public interface SupportQuery {
    String getSql();

    void bindTo(SQLiteProgram program);
}
