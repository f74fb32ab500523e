// Stand-in for a minified library descriptor read by a TaskWrapper constructor (off the job path).
package X0;

public class f_2 {
    public f_2 b;
    public f_2 c;

    public Object c0() {
        return null;
    }
}
