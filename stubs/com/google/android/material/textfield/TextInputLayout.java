// Stand-in for Material's TextInputLayout (off the job path). Material is served, but aapt 1 can't
// link its resources, so it is no dependency here.
package com.google.android.material.textfield;

import android.widget.EditText;

public class TextInputLayout {
    public EditText editText;
}
