// Stand-in for a minified touch-area helper of toolbars and button bars (off the job path).
package touch;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class TouchDelegateHelper extends TouchDelegate {
    public TouchDelegateHelper(View view) {
        super(new Rect(), view);
    }

    public void addDelegate(View view, EdgeInsets insets) {
    }
}
