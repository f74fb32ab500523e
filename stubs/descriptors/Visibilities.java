// Stand-in for Kotlin reflection's descriptor visibilities, merged into the app (off the job path).
package descriptors;

public class Visibilities {
    /**
     * Null; Kotlin's isn't.
     */
    public static VisibilityKind PROTECTED;
}
