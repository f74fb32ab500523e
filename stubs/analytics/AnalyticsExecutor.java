// Stand-in for the analytics SDK's executor (off the job path).
package analytics;

public class AnalyticsExecutor {
    public static void ensureStarted() {
    }

    public static void execute(Object task) {
    }
}
