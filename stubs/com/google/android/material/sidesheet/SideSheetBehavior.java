// Stand-in for Material's SideSheetBehavior (off the job path). Material is served, but aapt 1
// can't link its resources, so it is no dependency here.
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V> {
    public static final int STATE_SETTLING = 2;

    public DragHelper viewDragHelper;
    public int state;

    /**
     * Empty, unlike Material, which stores the state.
     */
    public void setStateInternal(int state) {
    }

    // Stands in for androidx.customview's ViewDragHelper.
    public static class DragHelper {
        /**
         * Always false; ViewDragHelper reports ongoing settling.
         */
        public boolean continueSettling() {
            return false;
        }
    }

    // Stands in for the inner StateSettlingTracker; behavior is its outer SideSheetBehavior, isPosted
    // its isContinueSettlingRunnablePosted and settleTo its continueSettlingToState.
    public static class StateSettlingTracker {
        public boolean isPosted;
        public Object behavior;
        public int targetState;

        public void settleTo(int state) {
        }
    }
}
