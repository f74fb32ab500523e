/*
 * Opens the system location settings through the owning SettingsFragment, which owner must be. The
 * action string equals Settings.ACTION_LOCATION_SOURCE_SETTINGS.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.earthquake.ui.SettingsFragment;

/**
 * Click listener. Kind 4: the dashboard's location notice opens the location settings.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object owner;

    public ViewClickListener(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ((SettingsFragment) owner).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
