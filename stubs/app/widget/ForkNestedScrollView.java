// Stand-in subclass of NestedScrollView declaring the fork-only auto-scroll members AlertHandler reads (off the job path).
package app.widget;

import android.content.Context;
import android.os.Handler;

import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.widget.NestedScrollView;

public class ForkNestedScrollView extends NestedScrollView {
    public long autoScrollSeconds;
    public long autoScrollStartTime;
    public long stepInterval;
    public long stepStartTime;
    public Context context;
    public int scrollStep;
    public int scrollDirection;
    public NestedScrollingChildHelper childHelper;
    public boolean hasNestedScrollRange;
    public int remainingNestedScrollRange;
    public int nestedScrollRange;
    public Handler autoScrollHandler;
    public boolean edgeGlowShown;

    public ForkNestedScrollView(Context context) {
        super(context);
    }

    /**
     * Always 0 here; NestedScrollView's own gives how far its content extends past the view.
     */
    public int getScrollRange() {
        return 0;
    }
}
