// Stand-in for analytics/UI SDK helper code merged into the app (off the job path).
package util;

public class Requirements {
    public static void checkNotNull(Object value, String message) {
    }
}
