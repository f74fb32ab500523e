// Stand-in for the device maker's View extensions (rounded corners); nothing to do off the device.
package com.samsung.android.view;

import android.view.View;

public final class SemView {
    public static void semSetRoundedCorners(View view, int corners) {
    }

    public static void semSetRoundedCornerColor(View view, int corners, int color) {
    }
}
