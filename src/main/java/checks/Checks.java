/*
 * Static helpers that throw NullPointerException with a message naming the null parameter or
 * expression.
 */
package checks;

/** Null and equality checks that compiled Kotlin code calls. */
public final class Checks {
    public static void checkParamNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal, and equals is called only on a non-null first argument.
        return first == null ? second == null : first.equals(second);
    }
}
