// Stand-in for the analytics SDK's debug logger (off the job path).
package analytics;

public class DebugLog {
    public static void debug(String message) {
    }

    public static void error(String message) {
    }
}
