// Stand-in for the analytics SDK's init task: the context it runs in and the check that lets it run (off the job path).
package analytics;

import android.content.Context;

public class InitTask {
    public Context context;

    public static boolean canRun(InitTask task) {
        return false;
    }
}
