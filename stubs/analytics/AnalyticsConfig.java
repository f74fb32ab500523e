// Stand-in for the analytics service client's configuration.
package analytics;

public class AnalyticsConfig {
    public boolean enabled;
    public int mode;
    public String trackingId;
    public String version;
}
