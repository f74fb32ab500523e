// Stand-in for a minified analytics SDK class (off the job path).
package k2;

public class c_2 {
    public c_2(String tid, String key, long timestamp, a_2 body) {
    }
}
