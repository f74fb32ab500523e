// Stand-in for a minified analytics SDK class (off the job path).
package k2;

import android.app.Application;

public class b_2 {
    public Y1.b_2 b;
    public String c;
    public int d;

    public b_2(Application application, Y1.b_2 task) {
    }
}
