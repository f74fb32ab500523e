// Stand-in for Lottie animation-parsing library code merged into the app (off the job path).
package parser;

public class ValueParsers {
    public static Object BASE;
    public static Object SCALED;
    public static Object SECONDARY;
    public static Object TERTIARY;
}
