/*
 * Shows the help text for the warning feature as formatted HTML with tappable links, under the
 * help title.
 */
package com.samsung.android.earthquakewarning.ui;

import app.base.BaseActivity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.samsung.android.earthquakewarning.R;

public class WarningIntroductionActivity extends BaseActivity {

    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_introduction);
        setupActionBar();
        setTitle(R.string.eas_help);
        TextView textView = (TextView) findViewById(R.id.text_content);
        // Without LinkMovementMethod, links parsed from the HTML would show but not respond to
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String string = getString(R.string.eas_help_text);
        // The string resource is parsed as HTML markup here.
        textView.setText(Html.fromHtml(string));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
