// Stand-in for a minified analytics SDK class (off the job path).
package Y1;

public class b_2 {
    public String a;
}
