// Stand-in for a minified touch-area helper of toolbars and button bars (off the job path).
package touch;

public class EdgeInsets {
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        return new EdgeInsets();
    }
}
