/*
 * Handles a change of the master warning switch. The new state is applied at once; then either the
 * agreement starts, or a blocking dialog appears whose buttons each get a LocationDialogListener
 * of a fixed kind.
 */
package app.listener;

import androidx.preference.Preference;

import com.samsung.android.earthquakewarning.R;

import app.earthquake.ui.LocationDialogListener;
import app.earthquake.ui.SettingsFragment;
import app.widget.DialogHelper;

/**
 * The dashboard's master switch. Off asks for confirmation (OK stores it off and cancels the
 * daily job). On needs location: while it is off a dialog offers the location settings, and the
 * fragment goes on once it is back; with location on the agreement chain starts at once.
 */
public final class SwitchChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public SwitchChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment fragment = this.fragment;
        boolean on = (Boolean) newValue;
        fragment.updateWarningSwitch(on);
        if (on && fragment.locationManager.isLocationEnabled()) {
            fragment.launchAgreement();
            // Returning false keeps the preference from storing the value itself, since the
            // fragment has already taken over.
            return false;
        }
        DialogHelper dialog = DialogHelper.create(fragment.requireActivity());
        // Back and outside taps cannot dismiss the dialog, so one of its two buttons always
        // decides.
        dialog.params.cancelable = false;
        if (on) {
            dialog.setMessage(R.string.location_off_notice);
            // Kind 3 goes to the settings button and 2 to cancel. The off dialog below uses 1 for
            // OK and 0 for cancel.
            dialog.setPositiveButton(R.string.settings, new LocationDialogListener(fragment, 3));
            dialog.setNegativeButton(android.R.string.cancel, new LocationDialogListener(fragment, 2));
        } else {
            dialog.setMessage(R.string.eqw_switch_off_message);
            dialog.setPositiveButton(android.R.string.ok, new LocationDialogListener(fragment, 1));
            dialog.setNegativeButton(android.R.string.cancel, new LocationDialogListener(fragment, 0));
        }
        dialog.show();
        // The switch is already set above.
        return false;
    }
}
