// Stand-in for Material's SideSheetBehavior (off the job path). Material is served, but aapt 1
// can't link its resources, so it is no dependency here.
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V> {
    public DragHelper i;
    public int h;

    public void t(int state) {
    }

    public static class DragHelper {
        public boolean continueSettling() {
            return false;
        }
    }
}
