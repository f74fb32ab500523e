// Stand-in for the forked Toolbar's members d (navigation button) and v (should lay out) (off the job path).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class ForkToolbar extends Toolbar {
    public View d;

    public ForkToolbar(Context context) {
        super(context);
    }

    public boolean v(View view) {
        return false;
    }
}
