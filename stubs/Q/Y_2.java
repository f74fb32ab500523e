// Stand-in for a minified AndroidX core ViewCompat (receive-content call, off the job path).
package Q;

import android.view.View;

public class Y_2 {
    public static g_2 g(View view, g_2 payload) {
        return null;
    }
}
