/*
 * Inflates the warning screen layout and looks up each of its views once, keeping them in final
 * fields. Callers get an instance only through inflate and then hand getRoot to setContentView or
 * a parent. Views used only as views are typed View; those used for text, confirmButton among
 * them, are TextView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.earthquakewarning.R;

/** View binding of layout activity_warning, written by hand: each field is the view of the same id. */
public final class ActivityWarningBinding {
    private final View root;
    /**
     * findViewById returns null for an id absent from the inflated layout, so any of these fields
     * may be null.
     */
    public final View headerView, closeButton, typeBadge, detailButton, dismissButton, leftActionButton,
            rightActionButton, hintText, extraView, cardContainer, cardView, imageView, largeScreenView,
            portraitView, landscapeView, leftPanel, rightPanel, finishedView, finishedHint;
    /**
     * Assigning findViewById's generic result to a TextView field inserts a cast, so an id whose
     * view is not a TextView fails here with ClassCastException.
     */
    public final TextView titleText, signatureText, timeText, epicenterText, magnitudeText, countdownText,
            countdownLabel, confirmButton, statusText, messageText;

    /**
     * Private, so the only root ever used is the one inflate supplies.
     */
    private ActivityWarningBinding(View root) {
        this.root = root;
        headerView = root.findViewById(R.id.headerView);
        closeButton = root.findViewById(R.id.closeButton);
        typeBadge = root.findViewById(R.id.typeBadge);
        detailButton = root.findViewById(R.id.detailButton);
        dismissButton = root.findViewById(R.id.dismissButton);
        leftActionButton = root.findViewById(R.id.leftActionButton);
        rightActionButton = root.findViewById(R.id.rightActionButton);
        hintText = root.findViewById(R.id.hintText);
        extraView = root.findViewById(R.id.extraView);
        cardContainer = root.findViewById(R.id.cardContainer);
        cardView = root.findViewById(R.id.cardView);
        imageView = root.findViewById(R.id.imageView);
        largeScreenView = root.findViewById(R.id.largeScreenView);
        portraitView = root.findViewById(R.id.portraitView);
        landscapeView = root.findViewById(R.id.landscapeView);
        leftPanel = root.findViewById(R.id.leftPanel);
        rightPanel = root.findViewById(R.id.rightPanel);
        finishedView = root.findViewById(R.id.finishedView);
        finishedHint = root.findViewById(R.id.finishedHint);
        titleText = root.findViewById(R.id.titleText);
        signatureText = root.findViewById(R.id.signatureText);
        timeText = root.findViewById(R.id.timeText);
        epicenterText = root.findViewById(R.id.epicenterText);
        magnitudeText = root.findViewById(R.id.magnitudeText);
        countdownText = root.findViewById(R.id.countdownText);
        countdownLabel = root.findViewById(R.id.countdownLabel);
        confirmButton = root.findViewById(R.id.confirmButton);
        statusText = root.findViewById(R.id.statusText);
        messageText = root.findViewById(R.id.messageText);
    }

    public static ActivityWarningBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root's layout_ attributes are not resolved
        // until the view is added to a container.
        return new ActivityWarningBinding(inflater.inflate(R.layout.activity_warning, null, false));
    }

    public View getRoot() {
        return root;
    }
}
