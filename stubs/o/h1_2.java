// Stand-in for a minified AppCompat class (off the job path).
package o;

import java.util.ArrayList;

public class h1_2 {
    public ArrayList a;
}
