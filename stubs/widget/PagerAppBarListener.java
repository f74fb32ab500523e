// Stand-in for the view-pager app bar's item click listener, which holds its ViewPagerAppBarView (off the job path).
package widget;

public class PagerAppBarListener {
    public Object appBarView;
}
