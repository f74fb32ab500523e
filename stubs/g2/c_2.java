// Stand-in for a minified analytics SDK class (off the job path).
package g2;

public class c_2 {
    public boolean f;
}
