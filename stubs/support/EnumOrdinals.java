// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package support;

public class EnumOrdinals {
    public static int ordinalOf(int value) {
        return value;
    }
}
