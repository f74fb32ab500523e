// Stand-in for Material's RadialViewGroup (off the job path). Material is served, but aapt 1 can't
// link its resources, so it is no dependency here.
package com.google.android.material.timepicker;

public class RadialViewGroup {
    /**
     * Empty; Material's repositions children.
     */
    public void updateLayoutParams() {
    }
}
