// Stand-in for a minified Lottie layer (visibility and owning drawable, off the job path).
package app.view;

import android.graphics.drawable.Drawable;

public class AnimDrawable {
    public boolean visible;
    public Drawable drawable;
}
