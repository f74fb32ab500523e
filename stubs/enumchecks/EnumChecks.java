// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package enumchecks;

public class EnumChecks {
    public static void checkParam(int value, String name) {
    }
}
