/*
 * Aliases that forward to Checks, so every name raises the same messages.
 */
package checks;

/** The same Kotlin null checks under the names other callers use. */
public final class NullChecks {
    public static void checkParameterNotNull(Object value, String name) {
        Checks.checkParamNotNull(value, name);
    }

    public static void requireParam(Object value, String name) {
        Checks.checkParamNotNull(value, name);
    }

    public static void requireValue(Object value, String expression) {
        Checks.checkValueNotNull(value, expression);
    }

    /**
     * The only check here that throws with no message.
     */
    public static void requireNonNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }
}
