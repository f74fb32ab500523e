// Stand-in for a minified toolbar touch-area helper (off the job path).
package touch;

public class EdgeInsets {
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        return new EdgeInsets();
    }
}
