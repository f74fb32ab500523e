// Stand-in for Lottie animation-parsing library code merged into the app (off the job path).
package parser;

public class KeyframeListParser {
    public static Object parse(json.JsonInput reader, composition.Composition composition, float scale, Object valueParser) {
        return null;
    }
}
