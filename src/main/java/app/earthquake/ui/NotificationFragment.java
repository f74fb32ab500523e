/*
 * Builds the warning settings screen from XML and shows the low-level switch as the system setting
 * has it. Each switch change goes to one SettingsCallbackHandler, and a tap on the threshold row
 * opens the threshold screen.
 */
package app.earthquake.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.samsung.android.earthquakewarning.R;
import com.samsung.android.earthquakewarning.ui.ThresholdChooseActivity;

import java.io.Serializable;

/**
 * Warning settings: the threshold entry opens ThresholdChooseActivity, and the low-level
 * notification switch stores eqw_settings_low_level_noti through SettingsCallbackHandler.
 */
public class NotificationFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        addPreferencesFromResource(R.xml.settings_warning);
        SwitchPreference lowLevel = findPreference("low_level_noti");
        // Any stored value above 0 counts as on. When the setting has never been written, the
        // default 0 leaves the switch off.
        lowLevel.setChecked(Settings.System.getInt(requireContext().getContentResolver(),
                "eqw_settings_low_level_noti", 0) > 0);
        // One handler, made once here, serves every change of this switch.
        SettingsCallbackHandler handler = new SettingsCallbackHandler(this, null);
        lowLevel.setOnPreferenceChangeListener((preference, value) -> {
            handler.onValueChanged((Serializable) value);
            // Returning true lets the preference keep and show the new state.
            return true;
        });
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if ("threshold_setting".equals(preference.getKey())) {
            startActivity(new Intent(requireContext(), ThresholdChooseActivity.class));
        }
        // Every click still goes to the default handling, including the threshold click.
        return super.onPreferenceTreeClick(preference);
    }
}
