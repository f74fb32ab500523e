// Stand-in for a minified analytics SDK log sender (off the job path).
package o2;

public class a_2 extends c_2 {
    public void c(String tid, Object eventType, long timestamp, Object body) {
    }
}
