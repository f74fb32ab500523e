// Stand-in for a minified Material time picker class (off the job path). Material is served, but
// aapt 1 can't link its resources, so it is no dependency here.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
