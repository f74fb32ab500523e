// Stand-in for Material's TextInputLayout (Material is not served; off the job path).
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public View d_3;
}
