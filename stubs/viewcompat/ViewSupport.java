// Stand-in for AndroidX core view-compat library code merged into the app (off the job path).
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public class ViewSupport {
    public static WeakHashMap viewMap;

    /**
     * Always null here; AndroidX returns the content left unconsumed.
     */
    public static ContentInfoHolder performReceiveContent(View view, ContentInfoHolder payload) {
        return null;
    }
}
