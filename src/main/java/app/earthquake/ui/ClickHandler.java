/*
 * Shared click listener where kind decides how first and second are read. Kind 0 saves a threshold
 * choice and refreshes the list adapter. Kinds 1 and 2 forward a button click or close click to
 * SuggestAppBarView. Any other kind turns a tap on a page indicator dot into a ViewPager2 page
 * change.
 */
package app.earthquake.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.model.AppBarModel;
import com.google.android.material.appbar.model.ButtonModel;
import com.google.android.material.appbar.model.view.SuggestAppBarView;

import java.util.ArrayList;

import app.threshold.ThresholdItem;
import widget.PageIndicator;
import widget.PagerAppBarListener;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * Kept untyped so one class serves every kind, and each branch casts them. A kind paired with
     * the wrong objects throws ClassCastException on the first click.
     */
    public final Object first;
    public final Object second;

    public ClickHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                InfoListAdapter adapter = (InfoListAdapter) this.first;
                ThresholdSaver saver = (ThresholdSaver) adapter.host;
                // A null host means InfoListAdapter.setListener was not called. The tap then
                // neither saves nor moves the selection.
                if (saver != null) {
                    ThresholdItem item = (ThresholdItem) this.second;
                    // Saving comes first, so the stored setting changes even if the redraw that
                    // follows fails.
                    saver.save(item.value);
                    // The selection is updated before notifyDataSetChanged() is called, so rows bound
                    // afterwards compare against the new value.
                    adapter.state = item.value;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 1:
                SuggestAppBarView.onButtonClick((ButtonModel) this.first, (SuggestAppBarView) this.second, view);
                return;
            case 2:
                SuggestAppBarView.onCloseClick((AppBarModel.OnClickListener) this.first, (SuggestAppBarView) this.second, view);
                return;
            default: {
                PagerAppBarListener itemClickListener = (PagerAppBarListener) this.first;
                PageIndicator indicator = (PageIndicator) this.second;
                // The tapped view's position in indicatorViews is the page number. For example,
                // the third dot gives 2.
                ArrayList views = indicator.indicatorViews;
                // indexOf gives -1 for a view not in the indicator, and setCurrentItem gets that value
                // unchanged.
                int indexOf = views.indexOf(view);
                ViewPager2 viewpager = itemClickListener.appBarView.getViewpager();
                // No page change happens when the app bar has no pager attached.
                if (viewpager != null) {
                    viewpager.setCurrentItem(indexOf);
                }
                return;
            }
        }
    }
}
