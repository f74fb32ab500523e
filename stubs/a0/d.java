// Stand-in for a minified analytics SDK class (off the job path).
package a0;

import android.content.Context;

public class d {
    public static int a;

    public static void f0(Context context, Y1.b_2 task) {
    }

    public static void e0(Context context, Y1.b_2 task) {
    }
}
