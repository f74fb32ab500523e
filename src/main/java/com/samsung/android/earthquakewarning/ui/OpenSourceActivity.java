/*
 * Shows a bundled text asset on one screen: onCreate sets the title, action bar and layout, then
 * reads Announcement.txt through readTextFromAssets and puts the text in the announcement view.
 * Read failures are logged and shown as empty text, so the screen still opens.
 */
package com.samsung.android.earthquakewarning.ui;

import app.base.BaseActivity;
import app.analytics.EqwUtils;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.TextView;

import com.samsung.android.earthquakewarning.R;

import java.io.IOException;
import java.io.InputStream;

public class OpenSourceActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(R.string.app_title);
        setupActionBar();
        setContentView(R.layout.activity_opensource);
        TextView textView = (TextView) findViewById(R.id.text_announcement);
        textView.setText(readTextFromAssets(getAssets(), "Announcement.txt"));
    }

    // Reads the whole asset as text; returns an empty string if it cannot be read.
    private String readTextFromAssets(AssetManager assets, String str) {
        InputStream inputStream = null;
        try {
            inputStream = assets.open(str);
            return EqwUtils.readStreamToString(inputStream);
        } catch (Exception e) {
            EqwUtils.logError("FileUtil", e.getMessage());
            return "";
        } finally {
            // Null here means open itself threw, so there is no stream to close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A close failure is only logged; the text already read is still returned.
                    EqwUtils.logError("FileUtil", e.getMessage());
                }
            }
        }
    }
}
