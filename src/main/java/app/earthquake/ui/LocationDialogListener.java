/*
 * Handles dialog buttons raised from the settings fragment about location and the warning switch.
 * Action 0 turns the warning switch on, while actions 2, 4 and the default turn it off through the
 * fragment. Action 1 writes the feature setting off and cancels the daily config job. Action 3
 * opens location settings and marks the fragment as waiting. The default also opens the
 * connections settings page after switching the warning off.
 */
package app.earthquake.ui;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import app.analytics.EqwUtils;

public final class LocationDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public LocationDialogListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsFragment settingsFragment = this.fragment;
        switch (this.action) {
            case 0:
                IntentFilter intentFilter = SettingsFragment.locationModeFilter;
                settingsFragment.updateWarningSwitch(true);
                return;
            case 1:
                IntentFilter intentFilter2 = SettingsFragment.locationModeFilter;
                // Unlike updateWarningSwitch, this writes the system setting directly and cancels
                // job 512, the same steps as DashboardDialogListener action 0.
                Settings.System.putInt(settingsFragment.requireContext().getContentResolver(), "eqw_settings_switch", 0);
                EqwUtils.sendAnalyticsEntry(0, "eqw_settings_switch");
                Context context = settingsFragment.requireContext();
                EqwUtils.logInfo("ConfigFetchJobService", "cancel daily Config Update");
                context.getSystemService(JobScheduler.class).cancel(512);
                return;
            case 2:
                IntentFilter intentFilter3 = SettingsFragment.locationModeFilter;
                settingsFragment.updateWarningSwitch(false);
                return;
            case 3:
                settingsFragment.waitingForLocation = true;
                settingsFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            case 4:
                IntentFilter intentFilter4 = SettingsFragment.locationModeFilter;
                settingsFragment.updateWarningSwitch(false);
                return;
            default:
                IntentFilter intentFilter5 = SettingsFragment.locationModeFilter;
                settingsFragment.updateWarningSwitch(false);
                Context settingsContext = settingsFragment.requireContext();
                Intent intent = new Intent("com.samsung.android.settings.CONNECTIONS");
                // Restricted to the settings package, so the connections action is resolved only
                // there.
                intent.setPackage("com.android.settings");
                settingsContext.startActivity(intent);
                return;
        }
    }
}
