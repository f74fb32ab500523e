/*
 * Joins three strings in order; a null part appears as "null".
 */
package app.text;

/**
 * String helpers for the agreement text.
 */
public final class TextUtil {

    public static String concat(String start, String middle, String end) {
        return start + middle + end;
    }
}
