// Stand-in for AndroidX coordinatorlayout (not a served dependency) with the fork-only fields p and q the app reads (off the job path).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

public class CoordinatorLayout extends ViewGroup {
    public viewcompat.WindowInsetsWrapper p;
    public boolean q;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
