// Stand-in subclass of AndroidX CoordinatorLayout declaring the fork-only fields p and q that Holder reads (off the job path).
package coordinator;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public viewcompat.WindowInsetsWrapper p;
    public boolean q;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
