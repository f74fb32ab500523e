// Stand-in for AndroidX core view-compat library code merged into the app (off the job path).
package viewcompat;

import java.util.WeakHashMap;

public class ViewSupport {
    public static WeakHashMap viewMap;
}
