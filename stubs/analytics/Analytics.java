// Stand-in for the analytics service client: keeps every event it is given in `events`.
package analytics;

import android.content.Context;

import tracking.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Analytics {
    public static Analytics instance;
    public final Tracker tracker = new Tracker();
    public final List<Map> events = new ArrayList<>();

    public Analytics(Context context, AnalyticsConfig config) {
        tracker.config = config;
    }

    public static Analytics getInstance() {
        return instance;
    }

    public void sendLog(Map log) {
        events.add(log);
    }
}
