// Stand-in for the analytics SDK's helpers: the app's version name and the SDK's preferences (off the job path).
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class AnalyticsUtils {
    public static String getAppVersionName(Context context) {
        return null;
    }

    public static SharedPreferences getPreferences(Context context) {
        return null;
    }
}
