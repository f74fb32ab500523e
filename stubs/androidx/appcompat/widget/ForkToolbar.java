// Stand-in for the forked Toolbar's members mNavButtonView and shouldLayout, private in the served
// Toolbar (off the job path).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class ForkToolbar extends Toolbar {
    public View mNavButtonView;

    public ForkToolbar(Context context) {
        super(context);
    }

    /**
     * Always false here, unlike Toolbar's own shouldLayout, which is true for a visible child of
     * this toolbar.
     */
    public boolean shouldLayout(View view) {
        return false;
    }
}
