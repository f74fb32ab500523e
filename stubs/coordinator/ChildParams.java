// Stand-in for AndroidX coordinatorlayout's child layout params (off the job path).
package coordinator;

import android.view.ViewGroup;

public class ChildParams extends ViewGroup.LayoutParams {
    public Behavior behavior;

    public ChildParams(int width, int height) {
        super(width, height);
    }
}
