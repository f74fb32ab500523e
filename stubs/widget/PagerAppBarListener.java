// Stand-in for the page indicator's item click listener of the view-pager app bar, which holds its
// ViewPagerAppBarView (off the job path).
package widget;

public class PagerAppBarListener {
    public com.google.android.material.appbar.model.view.ViewPagerAppBarView appBarView;
}
