// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package support;

public class KnownIds {
    public static names.ClassKey TARGET_ANNOTATION;
}
