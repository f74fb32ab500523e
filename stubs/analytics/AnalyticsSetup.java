// Stand-in for the analytics SDK's setup: the log sender type in use and the two init steps run for an app version (off the job path).
package analytics;

import android.content.Context;

public class AnalyticsSetup {
    public static int senderType;

    public static void initStepOne(Context context, AnalyticsConfig config) {
    }

    public static void initStepTwo(Context context, AnalyticsConfig config) {
    }
}
