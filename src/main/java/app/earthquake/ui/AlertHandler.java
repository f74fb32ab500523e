/*
 * One Handler class serves three roles chosen by kind. Kind 0 closes a WarningAlertActivity that
 * it holds weakly. Kind 1 drives a repeating auto-scroll of a ForkNestedScrollView, also held
 * weakly. Any other kind forwards dialog button messages to the listener carried in the message.
 * Kind 1 posts itself message 1 again after each step it scrolls and posts nothing once an edge is
 * reached, so a run ends there. A message whose weak target has been collected does nothing.
 */
package app.earthquake.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.widget.EdgeEffect;

import androidx.core.widget.NestedScrollView;

import com.samsung.android.earthquakewarning.ui.WarningAlertActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.analytics.EqwUtils;

public final class AlertHandler extends Handler {
    public final int kind;
    /**
     * Weak so that a pending message does not keep the activity or view alive. The int constructor
     * leaves it null, so it must be assigned before a kind 0 message or a dialog button message
     * arrives.
     */
    public WeakReference reference;

    public AlertHandler(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Kind 1 constructor; the view must be a ForkNestedScrollView, because handleMessage casts it
     * to one.
     */
    public AlertHandler(NestedScrollView view) {
        super();
        this.kind = 1;
        this.reference = new WeakReference<>(view);
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0: {
                // Closes the alert screen once its display time is over.
                Reference ref = this.reference;
                if (ref.get() != null) {
                    EqwUtils.logInfo("WarningAlertActivity", "auto close after 120000 ms");
                    WarningAlertActivity activity = (WarningAlertActivity) ref.get();
                    EqwUtils.logInfo("WarningAlertActivity", "finish alert dialog");
                    EqwUtils.notifyCarLinkEarthquake(activity, "0");
                    Handler handler = activity.autoCloseHandler;
                    if (handler != null) {
                        handler.removeMessages(100);
                        activity.autoCloseHandler = null;
                    }
                    activity.finishAndRemoveTask();
                }
                return;
            }
            case 1: {
                // Auto-scroll step of the scroll view, speeding up the longer it runs.
                app.widget.ForkNestedScrollView view = (app.widget.ForkNestedScrollView) this.reference.get();
                if (view != null) {
                    // Only what 1 is handled; other what values reaching kind 1 are ignored.
                    if (message.what == 1) {
                        int scrollRange = view.getScrollRange();
                        long currentTimeMillis = System.currentTimeMillis();
                        // Whole seconds since auto-scrolling began, e.g. 4500 ms gives 4.
                        view.autoScrollSeconds = (currentTimeMillis - view.autoScrollStartTime) / 1000L;
                        // Steps are taken only once the interval has passed since scrolling began.
                        if (currentTimeMillis - view.stepStartTime >= view.stepInterval) {
                            // Converts 10 dp to pixels and rounds to nearest (unit 1 is dip). For
                            // example, density 3.0 gives 30.0 + 0.5, which truncates to 30 px as
                            // the base step.
                            int step = (int) (TypedValue.applyDimension(1, 10.0F,
                                    view.context.getResources().getDisplayMetrics()) + 0.5F);
                            view.scrollStep = step;
                            long elapsedSeconds = view.autoScrollSeconds;
                            // Boost by whole elapsed seconds: 0 to 2 keep the base, 3 adds 10%, 4
                            // adds 20%, 5 and above add 30%. A 30 px base gives 30, 33, 36 and 39
                            // px. Each step is recomputed from the base, so boosts never compound.
                            if (elapsedSeconds > 2L && elapsedSeconds < 4L) {
                                view.scrollStep = step + (int) (step * 0.1);
                            } else if (elapsedSeconds >= 4L && elapsedSeconds < 5L) {
                                view.scrollStep = step + (int) (step * 0.2);
                            } else if (elapsedSeconds >= 5L) {
                                view.scrollStep = step + (int) (step * 0.3);
                            }
                            int delta;
                            // Direction 2 scrolls toward the top with a negative delta; any other
                            // value scrolls down.
                            if (view.scrollDirection == 2) {
                                delta = view.scrollStep * -1;
                            } else {
                                delta = view.scrollStep;
                            }
                            view.getLayoutDirection();
                            int overScroll = 0;
                            // Moves only while there is room in the chosen direction, upward above
                            // 0 or downward below scrollRange. A zero delta matches neither and
                            // goes to the edge branch.
                            if (delta < 0 && view.getScrollY() > 0 || delta > 0 && view.getScrollY() < scrollRange) {
                                // Axis 2 is vertical and type 1 is non-touch, so nested parents
                                // see this as a programmatic scroll.
                                view.startNestedScroll(2, 1);
                                // When no parent takes the pre-scroll the content moves over 250 ms;
                                // otherwise only the remaining nested range moves, kept in 0..range.
                                if (!view.childHelper.dispatchNestedPreScroll(0, delta, null, null, 1)) {
                                    view.smoothScrollBy(0, delta, 250);
                                } else if (view.hasNestedScrollRange && (!view.canScrollVertically(-1) || view.remainingNestedScrollRange != 0)) {
                                    // Worked example: remaining 100 with delta 33 becomes 67. With
                                    // delta -33 from 90 and nestedScrollRange 100, it becomes 123
                                    // and is clamped to 100.
                                    int offset = view.remainingNestedScrollRange - delta;
                                    view.remainingNestedScrollRange = offset;
                                    if (offset < 0) {
                                        view.remainingNestedScrollRange = 0;
                                    } else {
                                        int maxOffset = view.nestedScrollRange;
                                        if (offset > maxOffset) {
                                            view.remainingNestedScrollRange = maxOffset;
                                        }
                                    }
                                }
                                // This is the only line that keeps a run going, 7 ms later. A
                                // message that arrives before the step interval has passed, or at
                                // an edge, posts nothing further.
                                view.autoScrollHandler.sendEmptyMessageDelayed(1, 7L);
                            } else {
                                int overScrollMode = view.getOverScrollMode();
                                // Mode 0 (always) allows the glow, and mode 1 (if content scrolls)
                                // allows it only when scrollRange is positive. Any other mode
                                // never glows.
                                if (overScrollMode == 0 || overScrollMode == 1 && scrollRange > 0) {
                                    overScroll = 1;
                                }
                                // edgeGlowShown makes the edge glow fire once per run.
                                if (overScroll != 0 && !view.edgeGlowShown) {
                                    int direction = view.scrollDirection;
                                    EdgeEffect bottomEdge = view.mEdgeGlowBottom;
                                    EdgeEffect topEdge = view.mEdgeGlowTop;
                                    // Direction 2 glows at the top edge and direction 1 at the
                                    // bottom. Any other direction shows no glow but still sets the
                                    // flag below.
                                    if (direction == 2) {
                                        topEdge.setSize(view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                                                view.getHeight());
                                        // Plays the glow as an absorbed fling at velocity 10000.
                                        // It then releases the opposite edge if that edge is still
                                        // animating, so only one glow shows.
                                        topEdge.onAbsorb(10000);
                                        if (!bottomEdge.isFinished()) {
                                            bottomEdge.onRelease();
                                        }
                                    } else if (direction == 1) {
                                        bottomEdge.setSize(view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                                                view.getHeight());
                                        bottomEdge.onAbsorb(10000);
                                        if (!topEdge.isFinished()) {
                                            topEdge.onRelease();
                                        }
                                    }
                                    // Redraws only while either edge is still animating, so the
                                    // glow frames get drawn.
                                    if (!topEdge.isFinished() || !bottomEdge.isFinished()) {
                                        view.invalidate();
                                    }
                                    view.edgeGlowShown = true;
                                }
                                // With glow not allowed the flag is still set, so later edge
                                // messages skip the glow branch as well.
                                if (overScroll == 0 && !view.edgeGlowShown) {
                                    view.edgeGlowShown = true;
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Dispatches dialog button clicks and dismiss requests.
                int what = message.what;
                // -1, -2 and -3 are the positive, negative and neutral button ids. Each calls the
                // listener in obj with the dialog from reference and that id. what 1 dismisses the
                // dialog in obj, and any other what is ignored.
                if (what != -3 && what != -2 && what != -1) {
                    if (what == 1) {
                        ((DialogInterface) message.obj).dismiss();
                    }
                } else {
                    ((DialogInterface.OnClickListener) message.obj)
                            .onClick((DialogInterface) this.reference.get(), message.what);
                }
                return;
            }
        }
    }
}
