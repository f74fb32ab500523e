// Stand-in for small helpers the minifier merged into one class of the Baidu map SDK's package:
// concatenation, number to text, linear blend.
package util;

public class ConcatAndBlend {
    /** The event type's text: here the number as text. */
    public static String eventTypeName(int number) {
        return String.valueOf(number);
    }

    /** The status's text, also its broadcast action: here the number as text. */
    public static String statusName(int number) {
        return String.valueOf(number);
    }

    /** Linear blend: (to - from) * fraction + start. */
    public static float blend(float to, float from, float fraction, float start) {
        return (to - from) * fraction + start;
    }

    public static String concat(int number, String text) {
        return number + text;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
