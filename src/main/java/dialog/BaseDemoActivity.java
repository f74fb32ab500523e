/*
 * Gives subclasses named handles to the base activity's buttons once the layout is set. They read
 * okButton, cancelButton, nextButton and optionalView after their own setContentView call.
 */
package dialog;

import android.view.View;
import android.widget.Button;

import app.base.BaseActivity;

import com.samsung.android.earthquakewarning.R;

/**
 * Base of the demo screen: okButton and cancelButton are the button bar's positive and negative
 * buttons; the negative one moves the demo on (nextButton), and optionalView is the hint that the
 * last stage hides.
 */
public class BaseDemoActivity extends BaseActivity {
    public Button okButton;
    public Button cancelButton;
    public Button nextButton;
    public View optionalView;

    @Override
    public void setContentView(int layoutResID) {
        // The fields are copied after super.setContentView, so they hold the base buttons as they
        // stand at that point. nextButton and cancelButton are the same Button.
        super.setContentView(layoutResID);
        okButton = positiveButton;
        cancelButton = negativeButton;
        nextButton = negativeButton;
        optionalView = findViewById(R.id.optional_view);
    }
}
