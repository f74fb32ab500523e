// Stand-in subclass of AndroidX CoordinatorLayout declaring the fork's last-insets and draw-status-bar-background fields that Holder uses (off the job path).
package coordinator;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public viewcompat.WindowInsetsWrapper lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
