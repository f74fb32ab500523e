// Stand-in for a Material app-bar view that the served Material lacks (off the job path).
package com.google.android.material.appbar.model.view;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerAppBarView {
    public ViewPager2 getViewpager() {
        return null;
    }
}
