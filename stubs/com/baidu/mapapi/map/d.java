// Stand-in for a helper merged into the Baidu map SDK package (concatenation, number to text, blend).
package com.baidu.mapapi.map;

public class d {
    public static String a(int number) {
        return String.valueOf(number);
    }

    public static String b(int number) {
        return String.valueOf(number);
    }

    /** Linear blend: (to - from) * fraction + start. */
    public static float f(float to, float from, float fraction, float start) {
        return (to - from) * fraction + start;
    }

    public static String g(int number, String text) {
        return number + text;
    }

    public static String j(String first, String second) {
        return first + second;
    }
}
