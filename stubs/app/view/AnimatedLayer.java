// Stand-in for a minified Lottie layer (BaseLayer: its visibility and owning drawable, off the job
// path).
package app.view;

import android.graphics.drawable.Drawable;

public class AnimatedLayer {
    public boolean visible;
    public Drawable drawable;
}
