/*
 * trim strips characters up to U+0020, so tab and newline count as blank but a non-breaking space
 * does not.
 */
package text;

/** String checks used by the database builder. */
public final class StringChecks {
    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text.toString().trim().isEmpty();
    }
}
