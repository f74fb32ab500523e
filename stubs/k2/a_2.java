// Stand-in for a minified analytics SDK class (off the job path).
package k2;

public class a_2 {
    public a_2(b_2 sender, String key, long timestamp) {
    }
}
