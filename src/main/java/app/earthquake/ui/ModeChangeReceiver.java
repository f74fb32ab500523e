/*
 * Forwards a received broadcast to its owner. Action 0 logs the intent and asks the settings
 * fragment to refresh its location notice; any other action calls onBroadcast() on the callback
 * owner. The intent's contents are otherwise unused, so the filter the receiver is registered with
 * decides what triggers it.
 */
package app.earthquake.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.BroadcastCallback;

import app.analytics.EqwUtils;

/**
 * Receiver whose owner depends on action: 0 expects a SettingsFragment, and any other value
 * expects a BroadcastCallback.
 */
public final class ModeChangeReceiver extends BroadcastReceiver {
    public final int action;
    public final Object owner;

    public ModeChangeReceiver(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.action) {
            case 0:
                EqwUtils.logDebug("DashboardFragment", "Received location mode change intent: " + intent);
                IntentFilter intentFilter = SettingsFragment.locationModeFilter;
                ((SettingsFragment) this.owner).updateLocationNotice();
                return;
            default:
                ((BroadcastCallback) this.owner).onBroadcast();
                return;
        }
    }
}
