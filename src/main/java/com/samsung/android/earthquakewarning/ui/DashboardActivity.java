/*
 * Hosts SettingsFragment as the main settings screen. The up arrow shows only when the launch
 * referrer contains the system settings package. The menu opens About, a quake map in a browser,
 * or closes the screen, and each resume with the warning switch on runs DashboardTask on the
 * primary executor.
 */
package com.samsung.android.earthquakewarning.ui;

import app.earthquake.ui.DashboardTask;
import app.earthquake.ui.SettingsFragment;

import app.widget.ToolbarActivity;

import app.analytics.EqwUtils;
import app.analytics.TaskWrapper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.samsung.android.earthquakewarning.R;

import java.util.concurrent.Executor;

public class DashboardActivity extends ToolbarActivity {
    public boolean fromSettings = false;
    public boolean updateHandled = false;
    public SettingsFragment contentFragment;

    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        this.contentFragment = new SettingsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction androidxFragManager = fragmentManager.beginTransaction();
        androidxFragManager.replace(R.id.content_container, this.contentFragment);
        // Allowing state loss keeps the commit from throwing if state was already saved.
        androidxFragManager.commitAllowingStateLoss();
        setTitle(getTitle());
        if (getReferrer() == null) {
            this.fromSettings = false;
        } else {
            String callPackageName = getReferrer().toString();
            EqwUtils.logDebug("DashboardActivity", "callPackageName = " + callPackageName);
            // Matches by substring on the referrer URI; a null referrer counts as not from
            // settings.
            this.fromSettings = callPackageName.contains("com.android.settings");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(this.fromSettings);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        } else if (id == 16908332) {
            finish();
            return true;
        } else if (id == R.id.quake_map) {
            // This item does not return true, so it still reaches the base class handler after the
            // browser is opened.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://warning.example/earthquake-warning/index.html")));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The switch defaults to off (0); DashboardTask runs only when it is on.
        if (Settings.System.getInt(getContentResolver(), "eqw_settings_switch", 0) > 0) {
            ((Executor) TaskWrapper.getInstance().primary).execute(new DashboardTask(this, 0));
        }
    }
}
