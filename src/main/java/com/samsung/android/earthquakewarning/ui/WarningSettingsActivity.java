package com.samsung.android.earthquakewarning.ui;

import base.BaseActivity;
import screen.SettingsFragment;

import android.os.Bundle;

import androidx.fragment.app.L;
import androidx.fragment.app.a_2;
import androidx.fragment.app.w_2;

import com.samsung.android.earthquakewarning.R;

public class WarningSettingsActivity extends BaseActivity {

    public SettingsFragment settingsFragment;
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        setupActionBar();
        setTitle(R.string.settings);
        // Each onCreate builds a new fragment, so a recreated activity puts a fresh instance into
        // the container.
        settingsFragment = new SettingsFragment();
        L fragmentManager = ((w_2) t.b).d;
        // getClass() throws at once if the manager is null, before the transaction is built.
        fragmentManager.getClass();
        // Put the settings fragment into its container and commit the transaction.
        a_2 aVar = new a_2(fragmentManager);
        aVar.e(R.id.settings_panel, settingsFragment, null, 2);
        aVar.d(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
