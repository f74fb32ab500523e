// Stand-in for Material's TextInputLayout (off the job path). Material is served, but aapt 1 can't
// link its resources, so it is no dependency here.
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public View d_3;
}
