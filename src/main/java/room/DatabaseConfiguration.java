/*
 * Carries the context and database file name from DatabaseBuilder into createOpenHelper.
 */
package room;

import android.content.Context;

/** What the open helper needs: the context and the database file name. */
public final class DatabaseConfiguration {
    public final Context context;
    public final String name;

    public DatabaseConfiguration(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
