// Stand-in for Material's SideSheetBehavior (Material is not served; off the job path).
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
