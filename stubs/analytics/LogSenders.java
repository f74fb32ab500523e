// Stand-in for the analytics SDK's log-sender lookup by sender type (off the job path).
package analytics;

import android.content.Context;

public class LogSenders {
    public static Object get(Context context, int senderType, AnalyticsConfig config) {
        return null;
    }
}
