// Stand-in for the view-pager app bar's page indicator, which holds one view per page (off the job
// path).
package widget;

import java.util.ArrayList;

public class PageIndicator {
    public ArrayList indicatorViews;
}
