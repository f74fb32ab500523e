// Stand-in for Material's CarouselLayoutManager (off the job path). Material is served, but aapt 1
// can't link its resources, so it is no dependency here.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    /**
     * Empty; Material's recomputes keylines.
     */
    public void refreshKeylineState() {
    }
}
