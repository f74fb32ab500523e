/*
 * Serves as one callback object for four unrelated hooks, each casting owner and argument to the
 * types it needs. The activity-result path steps through the settings fragment's chain of
 * launches. When the chain ends with RESULT_OK, it switches the warning feature on and schedules
 * the daily config job; any other result turns the switch off. Value changes save the low-level
 * notification setting and hide or show a view. The two fragment hooks end an animator or clear a
 * view animation on back press.
 */
package app.earthquake.ui;

import android.animation.Animator;
import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.ForkFragment;
import androidx.fragment.app.SpecialEffectsController;

import app.analytics.EqwUtils;
import checks.NullChecks;
import preference.ChangeListener;
import androidx.activity.result.ActivityResult;
import android.os.CancellationSignal.OnCancelListener;

import com.samsung.android.earthquakewarning.service.ConfigFetchJobService;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * Shared callback whose owner and argument types depend on the entry point. Activity results take
 * a SettingsFragment and an Intent, value changes take a NotificationFragment and a nullable View,
 * onCancel an Animator and an Operation, and cancelAnimationOnBackPress() a Fragment and a WeakReference to a View.
 */
public final class SettingsCallbackHandler implements ActivityResultCallback, ChangeListener, OnCancelListener {
    public final Object owner;
    public final Object argument;

    public SettingsCallbackHandler(Object obj, Object obj2) {
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public void onActivityResult(Object obj) {
        boolean z;
        ActivityResult resultData = (ActivityResult) obj;
        IntentFilter intentFilter = SettingsFragment.locationModeFilter;
        SettingsFragment settingsFragment = (SettingsFragment) this.owner;
        settingsFragment.getClass();
        // Only RESULT_OK continues the chain; a cancelled or failed step ends with the warning
        // switch turned off.
        if (resultData.getResultCode() == Activity.RESULT_OK) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            Intent intent = settingsFragment.pendingIntent;
            Intent intent2 = settingsFragment.agreementIntentFirst;
            Intent intent3 = (Intent) this.argument;
            // Intents are compared by reference, not equals(). Each step launches the next intent,
            // and only a launch matching neither intent enables the feature.
            if (intent == intent2) {
                // pendingIntent is updated before each launch, so the next result is matched
                // against the step just started. The trace runs agreementIntentFirst, then the
                // argument intent, then agreementIntent, whose result matches neither and enables
                // the feature.
                settingsFragment.launcher.launch(settingsFragment.pendingIntent = intent3);
                return;
            } else if (intent == intent3) {
                settingsFragment.launcher.launch(settingsFragment.pendingIntent = settingsFragment.agreementIntent);
                return;
            } else {
                // Clearing the first-run flag means the agreement screen's type-0 confirm skips
                // the warning demo and calls completeAgreement() directly.
                Settings.System.putInt(settingsFragment.requireContext().getContentResolver(), "eqw_first_settings_switch", 0);
                Settings.System.putInt(settingsFragment.requireContext().getContentResolver(), "eqw_settings_switch", 1);
                EqwUtils.sendAnalyticsEntry(1, "eqw_settings_switch");
                Context context = settingsFragment.requireContext();
                EqwUtils.logInfo("ConfigFetchJobService", "schedule daily Config Update");
                JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
                ComponentName componentName = new ComponentName(context, ConfigFetchJobService.class);
                // Persisted daily job that waits for an idle device with any network
                JobInfo.Builder builder = new JobInfo.Builder(512, componentName).setPeriodic(86400000L)
                        .setRequiresDeviceIdle(true).setRequiredNetworkType(1).setPersisted(true);
                // The job is scheduled only when no job 512 is pending. A schedule result other
                // than 1 is logged and otherwise ignored.
                if (jobScheduler.getPendingJob(512) == null && jobScheduler.schedule(builder.build()) != 1) {
                    EqwUtils.logError("ConfigFetchJobService", "scheduleConfigUpdate failed.");
                }
                return;
            }
        } else {
            settingsFragment.updateWarningSwitch(false);
        }
    }

    @Override
    public void onValueChanged(Serializable serializable) {
        Fragment fragment = (NotificationFragment) this.owner;
        View view = (View) this.argument;
        if (view != null) {
            fragment.getClass();
            // The view becomes GONE when the new value is true and VISIBLE when it is false. A
            // null view skips only this step; the setting is still written.
            view.setVisibility(((Boolean) serializable).booleanValue() ? 8 : 0);
        }
        ContentResolver contentResolver = fragment.requireContext().getContentResolver();
        Boolean bool = (Boolean) serializable;
        Settings.System.putInt(contentResolver, "eqw_settings_low_level_noti", bool.booleanValue() ? 1 : 0);
        EqwUtils.sendAnalyticsEntry(bool.booleanValue() ? 1 : 0, "eqw_settings_low_level_noti");
    }

    @Override
    public void onCancel() {
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.argument;
        // Fails fast when no operation was supplied, before the animator is ended and the cancel
        // is logged.
        NullChecks.checkParameterNotNull(operation, "$operation");
        ((Animator) this.owner).end();
        // This message appears only when verbose logging is enabled for the tag.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    /**
     * Cancels a running view animation on back press, then resets the fragment's
     * backPressCancelHandle to null on every path, so the owner must be a ForkFragment.
     */
    public void cancelAnimationOnBackPress() {
        Fragment fragment = (Fragment) this.owner;
        fragment.getClass();
        // Only a weak reference is held, so the view may already be gone; in that case only the
        // handle is reset.
        View view = (View) ((WeakReference) this.argument).get();
        if (view != null) {
            Animation animation = view.getAnimation();
            if (animation != null && !animation.hasEnded()) {
                Log.d("FragmentManager", "Fragment Animation was canceled by back press");
                view.clearAnimation();
            }
        }
        ((ForkFragment) fragment).backPressCancelHandle = null;
    }
}
