// Stand-in for a minified profile-installer task (off the job path).
package support;

import android.content.Context;

public class DelayedInstallTask implements Runnable {
    public DelayedInstallTask(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
