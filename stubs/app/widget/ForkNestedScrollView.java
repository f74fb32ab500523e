// Stand-in subclass of NestedScrollView declaring the fork-only auto-scroll members AlertHandler reads (off the job path).
package app.widget;

import android.content.Context;
import android.os.Handler;
import android.widget.EdgeEffect;

import androidx.core.widget.NestedScrollView;

public class ForkNestedScrollView extends NestedScrollView {
    public long R;
    public long S;
    public long T;
    public long U;
    public Context W_3;
    public int B;
    public int Q_3;
    public ChildHelper y;
    public boolean b0;
    public int d0;
    public int e0;
    public Handler N;
    public boolean V;
    public EdgeEffect e;
    public EdgeEffect f;

    public ForkNestedScrollView(Context context) {
        super(context);
    }

    public int getScrollRange() {
        return 0;
    }

    public boolean y(int axes, int type) {
        return false;
    }

    public void x(int dx, int dy, int duration) {
    }

    public static class ChildHelper {
        public boolean c(int dx, int dy, int[] consumed, int[] offset, int type) {
            return false;
        }
    }
}
