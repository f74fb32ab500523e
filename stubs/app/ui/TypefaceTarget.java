// Stand-in for a minified AndroidX text helper that a posted task hands a loaded typeface (off the
// job path).
package app.ui;

import android.graphics.Typeface;

public class TypefaceTarget {
    public void setTypeface(Typeface typeface) {
    }
}
