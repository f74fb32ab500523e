// Stand-in for a minified AndroidX core Pair (off the job path).
package P;

public class c_2 {
    public Object a;
    public Object b;
}
