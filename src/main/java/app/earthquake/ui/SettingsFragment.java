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

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.airbnb.lottie.LottieAnimationView;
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
import app.quake.core.Holder;
import l0.w_2;

/**
 * Settings screen for the warning feature. It holds the master switch, a notice shown while
 * location is off, the demo animation and entries that open other screens. The views it touches
 * are looked up in w() and released again in y().
 */
public class SettingsFragment extends l0.s_2 {
    public boolean waitingForLocation = false;
    public static final IntentFilter locationModeFilter = new IntentFilter(
            LocationManager.MODE_CHANGED_ACTION);

    public Intent agreementIntentFirst;
    public Intent agreementIntent;
    public androidx.fragment.app.o_2 launcher;

    @Override
    public final void w(Bundle bundle) {
        agreementIntentFirst = AgreementActivity.createIntent(j(), 1);
        // The mode-2 intent is not kept in a field. Only the result callback holds it.
        Intent final_intent = AgreementActivity.createIntent(j(), 2);
        agreementIntent = AgreementActivity.createIntent(j(), 0);
        W1.b_2 contract = new W1.b_2();
        SettingsCallbackHandler callback = new SettingsCallbackHandler(this, final_intent);
        Holder registryProvider = new Holder(23, this);

        // The result launcher has to be registered before the fragment reaches the created state.
        if (a > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // The launcher wraps this reference, which is filled when attachListener runs.
        // Registration runs at once if a is non-negative; otherwise it is queued in X.
        AtomicReference reference = new AtomicReference<>();
        androidx.fragment.app.r attachListener = new androidx.fragment.app.r(this, registryProvider,
                reference, contract, callback);
        if (a >= 0) {
            attachListener.a();
        } else {
            X.add(attachListener);
        }
        launcher = new androidx.fragment.app.o_2(reference);

        super.w(bundle);
        // The preferences must be inflated before the T lookups below. Apart from demo_animation,
        // those results are cast and used without null checks.
        S(2132082690);

        SwitchPreference switchPreference = (SwitchPreference) T(
                "warning_switch");
        warningSwitch = switchPreference;
        switchPreference.e = new SwitchChangeListener(this);

        locationManager = (LocationManager) h()
                .getSystemService(Context.LOCATION_SERVICE);
        LayoutPreference locationNotice = (LayoutPreference) T(
                "location_notice");
        this.locationNotice = locationNotice;
        ((TextView) locationNotice
                .rootView
                .findViewById(2131297025)).setOnClickListener(new ViewClickListener(4, this));

        locationReceiver = new ModeChangeReceiver(0, this);
        // The receiver is unregistered in y() through j(), so both calls must use the same
        // context.
        j().registerReceiver(this.locationReceiver, locationModeFilter);
        // Sets the notice once at creation, because the receiver only reacts to later mode
        // changes.
        updateLocationNotice();

        LayoutPreference demoAnim = (LayoutPreference) T("demo_animation");
        // demo_animation may be absent from the layout, so every step here is null-checked. The
        // layout listener added here is removed in y().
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
    public final void G(View view, Bundle bundle) {
        super.G(view, bundle);
        K().g(new OptionsMenuProvider(this));
    }

    @Override
    public final void C() {
        C = true;

        // The switch is re-read from system settings on every call. A missing key counts as off
        // (default 0).
        updateWarningSwitch(Settings.System.getInt(j().getContentResolver(),
                "eqw_settings_switch", 0) > 0);
        // Completes a launch deferred through waitingForLocation. The flag is cleared first, so
        // each return with location on opens the agreement only once.
        if (locationManager.isLocationEnabled() && waitingForLocation) {
            waitingForLocation = false;
            launchAgreement();
        }
    }

    @Override
    public final void y() {
        C = true;
        View view = this.demoAnimation;
        if (view != null && this.animationLayoutListener != null) {
            view.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this.animationLayoutListener);
        }

        if (locationReceiver != null) {
            j().unregisterReceiver(locationReceiver);
        }
    }

    @Override
    public final boolean U(Preference preference) {
        // Switching on a String throws NullPointerException if the key is null.
        String key = preference.l;
        switch (key) {
            case "warning_demo": {
                Context context = j();
                Intent demo_intent = new Intent(context, WarningDemoActivity.class);
                context.startActivity(demo_intent);
                break;
            }
            case "warning_setting": {
                Context context = j();
                Intent setting_intent = new Intent(context,
                        WarningSettingsActivity.class);
                context.startActivity(setting_intent);
                break;
            }
            case "warning_history": {
                Context context = j();
                Intent history_intent = new Intent(context,
                        WarningHistoryActivity.class);
                context.startActivity(history_intent);
                break;
            }
            case "warning_intro": {
                Context context = j();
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
                R(contact_intent);
                EqwUtils.logAnalyticsEvent("page01", "event02", null);
                break;
            case "emergency_information":
                Intent info_intent = new Intent().setAction(
                        "com.samsung.contacts.action.SHOW_MY_EMERGENCY_DETAIL");
                R(info_intent);
                EqwUtils.logAnalyticsEvent("page01", "event03", null);
                break;
            case "find_refuge":
                EqwUtils.openNearestRefuge(j());
                EqwUtils.logAnalyticsEvent("page01", "event01", null);
                break;
            default:
                break;
        }
        // Always defers to super.U, whatever the key, including keys not listed here.
        return super.U(preference);
    }

    /**
     * A missing eqw_first_settings_switch counts as a first time (default 1). The mode-1 agreement
     * is used until that setting holds 0 or less.
     */
    public final void launchAgreement() {
        if (Settings.System.getInt(j().getContentResolver(),
                "eqw_first_settings_switch", 1) > 0) {
            launcher.a(agreementIntentFirst);
        } else {
            launcher.a(agreementIntent);
        }
    }

    // Shows the location notice only while location is turned off.
    public final void updateLocationNotice() {
        Preference notice = this.locationNotice;
        if (notice == null || this.locationManager == null) {
            return;
        }
        boolean connect = !this.locationManager.isLocationEnabled();
        // Only a change of w notifies the listener. Removing the runnable before posting keeps at
        // most one copy of it queued on the handler.
        if (notice.w != connect) {
            notice.w = connect;
            w_2 listener = notice.L;
            if (listener != null) {
                Handler handler = listener.i;
                A0.i runnable = listener.j;
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }
        }
    }

    /**
     * Sets both the checked state and the summary text. Does nothing until w() has set
     * warningSwitch.
     */
    public final void updateWarningSwitch(boolean on) {
        TwoStatePreference tp = this.warningSwitch;
        if (tp == null)
            return;

        tp.D(on);
        tp.z(on ? 2131886323 : 2131886322);
    }

    public LottieAnimationView demoAnimation;
    public LayoutObserver animationLayoutListener;
    public SwitchPreference warningSwitch;
    public LayoutPreference locationNotice;
    public LocationManager locationManager;
    public ModeChangeReceiver locationReceiver;
}
