// Stand-in for the analytics service client's tracker, which holds its configuration.
package tracking;

import analytics.AnalyticsConfig;

public class Tracker {
    public AnalyticsConfig config;
}
