package app.earthquake.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.earthquakewarning.R;
import com.samsung.android.earthquakewarning.ui.AgreementActivity;
import com.samsung.android.earthquakewarning.ui.WarningDemoActivity;
import com.samsung.android.earthquakewarning.ui.WarningIntroductionActivity;
import com.samsung.android.earthquakewarning.ui.WarningSettingsActivity;
import com.samsung.android.earthquakewarning.ui.history.WarningHistoryActivity;
import com.samsung.android.earthquakewarning.ui.widgets.LayoutPreference;

import java.util.concurrent.atomic.AtomicReference;

import app.analytics.EqwUtils;
import app.layout.LayoutObserver;
import app.listener.SwitchChangeListener;
import app.listener.ViewClickListener;

/**
 * Settings screen for the warning feature. It holds the master switch, a notice shown while
 * location is off, the demo animation and entries that open other screens. The views it touches
 * are looked up in onCreate() and released again in onDestroy().
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    public boolean waitingForLocation = false;
    public static final IntentFilter locationModeFilter = new IntentFilter(
            LocationManager.MODE_CHANGED_ACTION);

    public Intent agreementIntentFirst;
    public Intent agreementIntent;
    // The agreement intent launched last; SettingsCallbackHandler reads it to pick the next step.
    public Intent pendingIntent;
    public ActivityResultLauncher launcher;

    @Override
    public final void onCreate(Bundle bundle) {
        agreementIntentFirst = AgreementActivity.createIntent(requireContext(), 1);
        // The mode-2 intent is not kept in a field. Only the result callback holds it.
        Intent final_intent = AgreementActivity.createIntent(requireContext(), 2);
        agreementIntent = AgreementActivity.createIntent(requireContext(), 0);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        SettingsCallbackHandler callback = new SettingsCallbackHandler(this, final_intent);

        // The result launcher has to be registered before the fragment reaches the created state.
        launcher = registerForActivityResult(contract, callback);

        super.onCreate(bundle);
        // The preferences must be inflated before the findPreference lookups below. Apart from
        // demo_animation, those results are cast and used without null checks.
        addPreferencesFromResource(R.xml.settings_dashboard);

        SwitchPreference switchPreference = (SwitchPreference) findPreference(
                "warning_switch");
        warningSwitch = switchPreference;
        switchPreference.setOnPreferenceChangeListener(new SwitchChangeListener(this));

        locationManager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);
        LayoutPreference locationNotice = (LayoutPreference) findPreference(
                "location_notice");
        this.locationNotice = locationNotice;
        ((TextView) locationNotice
                .rootView
                .findViewById(2131297025)).setOnClickListener(new ViewClickListener(4, this));

        locationReceiver = new ModeChangeReceiver(0, this);
        // The receiver is unregistered in onDestroy() through requireContext(), so both calls must
        // use the same context.
        requireContext().registerReceiver(this.locationReceiver, locationModeFilter);
        // Sets the notice once at creation, because the receiver only reacts to later mode
        // changes.
        updateLocationNotice();

        LayoutPreference demoAnim = (LayoutPreference) findPreference("demo_animation");
        // demo_animation may be absent from the layout, so every step here is null-checked. The
        // layout listener added here is removed in onDestroy().
        if (demoAnim != null) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) demoAnim.rootView.findViewById(
                    2131296621);
            this.demoAnimation = lottieAnimationView;
            if (lottieAnimationView != null) {
                this.animationLayoutListener = new LayoutObserver(1, this);
                lottieAnimationView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(this.animationLayoutListener);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        requireActivity().addMenuProvider(new OptionsMenuProvider(this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The switch is re-read from system settings on every call. A missing key counts as off
        // (default 0).
        updateWarningSwitch(Settings.System.getInt(requireContext().getContentResolver(),
                "eqw_settings_switch", 0) > 0);
        // Completes a launch deferred through waitingForLocation. The flag is cleared first, so
        // each return with location on opens the agreement only once.
        if (locationManager.isLocationEnabled() && waitingForLocation) {
            waitingForLocation = false;
            launchAgreement();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        View view = this.demoAnimation;
        if (view != null && this.animationLayoutListener != null) {
            view.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this.animationLayoutListener);
        }

        if (locationReceiver != null) {
            requireContext().unregisterReceiver(locationReceiver);
        }
    }

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        // Switching on a String throws NullPointerException if the key is null.
        String key = preference.getKey();
        switch (key) {
            case "warning_demo": {
                Context context = requireContext();
                Intent demo_intent = new Intent(context, WarningDemoActivity.class);
                context.startActivity(demo_intent);
                break;
            }
            case "warning_setting": {
                Context context = requireContext();
                Intent setting_intent = new Intent(context,
                        WarningSettingsActivity.class);
                context.startActivity(setting_intent);
                break;
            }
            case "warning_history": {
                Context context = requireContext();
                Intent history_intent = new Intent(context,
                        WarningHistoryActivity.class);
                context.startActivity(history_intent);
                break;
            }
            case "warning_intro": {
                Context context = requireContext();
                Intent intro_intent = new Intent(context,
                        WarningIntroductionActivity.class);
                context.startActivity(intro_intent);
                break;
            }
            case "emergency_contacts":
                Intent contact_intent = new Intent().setAction(
                        "com.samsung.contacts.action.SHOW_EMERGENCY_GROUP");
                contact_intent.putExtra("show_emergency_group_in_single_pane",
                        true);
                contact_intent.putExtra("is_called_from_settings", true);
                startActivity(contact_intent);
                EqwUtils.logAnalyticsEvent("page01", "event02", null);
                break;
            case "emergency_information":
                Intent info_intent = new Intent().setAction(
                        "com.samsung.contacts.action.SHOW_MY_EMERGENCY_DETAIL");
                startActivity(info_intent);
                EqwUtils.logAnalyticsEvent("page01", "event03", null);
                break;
            case "find_refuge":
                EqwUtils.openNearestRefuge(requireContext());
                EqwUtils.logAnalyticsEvent("page01", "event01", null);
                break;
            default:
                break;
        }
        // Always defers to super.onPreferenceTreeClick, whatever the key, including keys not listed
        // here.
        return super.onPreferenceTreeClick(preference);
    }

    /**
     * A missing eqw_first_settings_switch counts as a first time (default 1). The mode-1 agreement
     * is used until that setting holds 0 or less.
     */
    public final void launchAgreement() {
        if (Settings.System.getInt(requireContext().getContentResolver(),
                "eqw_first_settings_switch", 1) > 0) {
            launcher.launch(pendingIntent = agreementIntentFirst);
        } else {
            launcher.launch(pendingIntent = agreementIntent);
        }
    }

    // Shows the location notice only while location is turned off.
    public final void updateLocationNotice() {
        Preference notice = this.locationNotice;
        if (notice == null || this.locationManager == null) {
            return;
        }
        boolean connect = !this.locationManager.isLocationEnabled();
        // Only a change of visibility notifies the list.
        notice.setVisible(connect);
    }

    /**
     * Sets both the checked state and the summary text. Does nothing until onCreate() has set
     * warningSwitch.
     */
    public final void updateWarningSwitch(boolean on) {
        TwoStatePreference tp = this.warningSwitch;
        if (tp == null)
            return;

        tp.setChecked(on);
        tp.setSummary(on ? R.string.warning_switch_summary_on : R.string.warning_switch_summary_off);
    }

    // The preferences are added in onCreate(), after super.onCreate().
    @Override
    public final void onCreatePreferences(Bundle bundle, String rootKey) {
    }

    public LottieAnimationView demoAnimation;
    public LayoutObserver animationLayoutListener;
    public SwitchPreference warningSwitch;
    public LayoutPreference locationNotice;
    public LocationManager locationManager;
    public ModeChangeReceiver locationReceiver;
}
