// Stand-in subclass of NestedScrollView declaring the fork-only hover-scroll members AlertHandler reads (off the job path).
package app.widget;

import android.content.Context;
import android.os.Handler;

import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.widget.NestedScrollView;

public class ForkNestedScrollView extends NestedScrollView {
    public long mHoverRecognitionDurationTime;
    public long mHoverRecognitionStartTime;
    public long mHoverScrollTimeInterval;
    public long mHoverScrollStartTime;
    public Context mContext;
    public int mHoverScrollSpeed;
    public int mHoverScrollDirection;
    public NestedScrollingChildHelper mChildHelper;
    public boolean mHasNestedScrollRange;
    public int mRemainNestedScrollRange;
    public int mNestedScrollRange;
    public Handler mHoverHandler;
    public boolean mIsHoverOverscrolled;

    public ForkNestedScrollView(Context context) {
        super(context);
    }

    public int getScrollRange() {
        return 0;
    }
}
