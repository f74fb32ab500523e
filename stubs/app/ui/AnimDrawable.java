// Stand-in for a minified Material colour-utilities / text-view helper class (off the job path).
package app.ui;

import android.graphics.Typeface;

public class AnimDrawable {
    public static final float[] WHITE_POINT = new float[3];
    public static final float[][] RGB_TO_XYZ = new float[3][3];

    public static float getAdaptingLuminance() {
        return 0f;
    }

    public void setTypeface(Typeface typeface) {
    }
}
