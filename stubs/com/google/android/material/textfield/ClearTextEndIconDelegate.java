// Stand-in for Material's ClearTextEndIconDelegate (off the job path). Material is served, but aapt 1
// can't link its resources, so it is no dependency here.
package com.google.android.material.textfield;

public class ClearTextEndIconDelegate {
    /**
     * Does nothing; Material's animates.
     */
    public void animateIcon(boolean show) {
    }
}
