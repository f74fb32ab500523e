// Stand-in for Kotlin reflection/descriptor library code merged into the app (off the job path).
package names;

public class SimpleName {
    public boolean special;

    /**
     * Name dropped; Kotlin's keeps it.
     */
    public static SimpleName identifier(String name) {
        return new SimpleName();
    }

    public String asString() {
        return null;
    }
}
