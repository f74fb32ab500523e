// Stand-in for AndroidX coordinatorlayout's child behavior, as merged into the app (off the job path):
// the insets hook Holder hands on; by default it passes the insets through.
package coordinator;

import android.view.View;

public class Behavior {
    public viewcompat.WindowInsetsWrapper onApplyWindowInsets(CoordinatorLayout parent, View child, viewcompat.WindowInsetsWrapper insets) {
        return insets;
    }
}
