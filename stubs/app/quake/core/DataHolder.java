// Stand-in for emoji2's metadata repo merged into the app (off the job path).
package app.quake.core;

import android.graphics.Typeface;

public class DataHolder {
    public DataHolder(Typeface typeface, Object metadata) {
    }
}
