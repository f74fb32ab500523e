// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package jvm;

public class MappingModes {
    public static Object DEFAULT;
}
