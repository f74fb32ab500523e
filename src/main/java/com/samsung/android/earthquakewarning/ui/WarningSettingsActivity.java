/*
 * Hosts the settings screen: onCreate sets the layout, action bar and title, then places a new
 * NotificationFragment into the settings panel container.
 */
package com.samsung.android.earthquakewarning.ui;

import app.base.BaseActivity;
import app.earthquake.ui.NotificationFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.samsung.android.earthquakewarning.R;

public class WarningSettingsActivity extends BaseActivity {

    public NotificationFragment settingsFragment;
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        setupActionBar();
        setTitle(R.string.settings);
        // A fresh fragment is made on every onCreate, including after a configuration change, and
        // replace swaps out whatever the container held.
        settingsFragment = new NotificationFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        // Put the settings fragment into its container and commit the transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.settings_panel, settingsFragment);
        // Commits even if state has already been saved, accepting that the change may be lost
        // then.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
