// Stand-in for the analytics SDK's log helpers (payload encoding, warnings, the log-list builder, whether its own logging is on).
package analytics;

import android.content.Context;
import android.util.Log;

import builders.ListAccumulator;

public final class AnalyticsLog {
    /** The payload encoding: the text is passed on as it is. */
    public static String encode(String text, int depth) {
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
