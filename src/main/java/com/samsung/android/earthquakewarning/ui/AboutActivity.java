/*
 * Shows the about screen: three buttons wired to AboutClickListener with cases 0 to 2, the
 * installed version name, and a menu action that opens this app's page in the system app-details
 * settings.
 */
package com.samsung.android.earthquakewarning.ui;

import app.widget.ToolbarActivity;

import app.analytics.EqwUtils;
import app.earthquake.ui.AboutClickListener;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.samsung.android.earthquakewarning.R;

public class AboutActivity extends ToolbarActivity {
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        PackageInfo packageInfo;
        super.onCreate(bundle);
        // An empty title leaves the toolbar without text.
        setTitle("");
        setContentView(R.layout.activity_about);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.about_travelsystems_btn).setOnClickListener(new AboutClickListener(this, 0));
        findViewById(R.id.about_privacy_btn).setOnClickListener(new AboutClickListener(this, 1));
        findViewById(R.id.about_child_privacy_btn).setOnClickListener(new AboutClickListener(this, 2));
        TextView textView = (TextView) findViewById(R.id.about_ver_info_value);
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            EqwUtils.logErrorWithException("AboutActivity", "PackageManager.NameNotFoundException", e);
            packageInfo = null;
        }
        if (packageInfo != null) {
            // The version name goes into a format string; the long version code is only logged.
            textView.setText(getString(R.string.eqw_about_ver_code, new Object[]{packageInfo.versionName}));
            EqwUtils.logInfo("AboutActivity", "versionCode=" + packageInfo.getLongVersionCode() + ",versionName=" + packageInfo.versionName);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_about_actions, menu);
        menu.findItem(R.id.about_sysnotification).setShowAsAction(2);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.about_sysnotification) {
            // The "package:" URI picks this app on the system's app-details settings page; the
            // new-task flag is set on the intent.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName()));
            intent.setFlags(268435456);
            startActivity(intent);
            return true;
        }
        // Any other item, including up, goes to the base class.
        return super.onOptionsItemSelected(menuItem);
    }
}
