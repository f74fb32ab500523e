package analytics;

import android.content.Context;
import android.util.Log;

import builders.ListAccumulator;

/** Minimal analytics log helpers (the analytics family may extend or join this class). */
public final class AnalyticsLog {
    public static String encode(String text, int depth) {
        // Stand-in for the analytics SDK's payload encoding: the text is passed on as it is.
        return text;
    }

    public static void warn(String message) {
        Log.w("AnalyticsLog", message);
    }

    public static ListAccumulator finishList(ListAccumulator list) {
        list.readOnly = true;
        return list;
    }

    /** Whether the analytics service's own logging is on: never, for the stand-in. */
    public static boolean isEnabled(Context context) {
        return false;
    }
}
