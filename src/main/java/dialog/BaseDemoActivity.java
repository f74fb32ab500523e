package dialog;

import android.widget.Button;

import base.BaseActivity;

/**
 * Base of the dialog-style demo screen. Once the layout is set, okButton and cancelButton are the
 * two buttons of its button bar (android:id/button1 and android:id/button2).
 */
public class BaseDemoActivity extends BaseActivity {
    public Button okButton;
    public Button cancelButton;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.okButton = (Button) findViewById(android.R.id.button1);
        this.cancelButton = (Button) findViewById(android.R.id.button2);
    }
}
