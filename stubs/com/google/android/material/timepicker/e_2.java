// Stand-in for a minified Material time picker class (Material is not served; off the job path).
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
