/*
 * Base listener whose hooks are all empty, so a subclass such as DemoPlayListener overrides only
 * the events it needs.
 */
package app.listener;

import android.database.Cursor;

/**
 * Listener of SoundPlayer: play start and stop, the first tick, each spoken count, the arrival of
 * the waves and the end of the sound. Subclasses override what they need.
 */
public class SoundPlayListener {
    public void onPlayStart() {
    }

    public void onPlayStop() {
    }

    public void onStart() {
    }

    public void onMessage(String message) {
    }

    public void onArrive() {
    }

    public void onFinish() {
    }

    /** The index of a column the query must have; a missing column throws. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Cursor throws IllegalArgumentException for an absent column instead of returning -1.
        return cursor.getColumnIndexOrThrow(name);
    }
}
