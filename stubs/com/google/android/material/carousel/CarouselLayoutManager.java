// Stand-in for Material's CarouselLayoutManager (Material is not served; off the job path).
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void h0() {
    }
}
