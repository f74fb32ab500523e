package closing;

import android.database.Cursor;

/** Closes a cursor after use; a failure to close is added to the failure already in flight. */
public final class CloseUtil {
    public static void closeAfter(Cursor cursor, Throwable cause) {
        if (cause == null) {
            // With no failure in flight, an error from close propagates normally.
            cursor.close();
            return;
        }
        try {
            cursor.close();
        } catch (Throwable closeFailure) {
            // The original failure stays the one thrown, with the close error attached as
            // suppressed.
            cause.addSuppressed(closeFailure);
        }
    }
}
