// Stand-in for the device maker's system properties: answers the host's own system properties
// (android.os.SystemProperties; under Robolectric a test sets them through ShadowSystemProperties).
package android.os;

public class SemSystemProperties {
    public static String get(String key) {
        return SystemProperties.get(key);
    }
}
