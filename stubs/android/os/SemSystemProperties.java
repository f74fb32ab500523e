// Stand-in for the device maker's system properties; this host answers no model (empty values).
package android.os;

public class SemSystemProperties {
    public static String get(String key) {
        return "";
    }
}
