// Stand-in for a minified analytics SDK event (off the job path).
package e2;

public class c_2 {
    public int d;
    public long b;
    public String c;
}
