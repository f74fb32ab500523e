/*
 * Handles dialog buttons for the dashboard and warning-demo screens. The action fixed at
 * construction decides both the behaviour and which activity type the stored BaseActivity is cast
 * to. Actions 0 to 2 require a DashboardActivity and the default requires a WarningDemoActivity,
 * and a mismatched pairing throws ClassCastException.
 */
package app.earthquake.ui;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.analytics.EqwUtils;
import app.analytics.HandlerExecutor;
import app.analytics.TaskWrapper;
import app.base.BaseActivity;

import com.samsung.android.earthquakewarning.ui.DashboardActivity;
import com.samsung.android.earthquakewarning.ui.WarningDemoActivity;

public final class DashboardDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public DashboardDialogListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity baseActivity = this.activity;
        switch (this.action) {
            case 0:
                DashboardActivity dashboardActivity = (DashboardActivity) baseActivity;
                // Turning the feature off: the system setting goes to 0, the change is reported,
                // and the daily config job with ID 512 is cancelled before the activity finishes.
                Settings.System.putInt(dashboardActivity.getContentResolver(), "eqw_settings_switch", 0);
                EqwUtils.sendAnalyticsEntry(0, "eqw_settings_switch");
                EqwUtils.logInfo("ConfigFetchJobService", "cancel daily Config Update");
                dashboardActivity.getSystemService(JobScheduler.class).cancel(512);
                dashboardActivity.finish();
                ((HandlerExecutor) TaskWrapper.getInstance().extra).handler.postDelayed(new DashboardTask(dashboardActivity, 2), 800L);
                return;
            case 1:
                DashboardActivity dashboardActivity2 = (DashboardActivity) baseActivity;
                dashboardActivity2.getClass();
                Intent intent = new Intent();
                intent.setData(Uri.parse(String.format("market://details?id=%s", new Object[]{dashboardActivity2.getPackageName()})));
                intent.setPackage("com.sec.android.app.samsungapps");
                dashboardActivity2.startActivity(intent);
                return;
            case 2:
                ((DashboardActivity) baseActivity).finish();
                return;
            default:
                WarningDemoActivity warningDemoActivity = (WarningDemoActivity) baseActivity;
                warningDemoActivity.setResult(Activity.RESULT_CANCELED);
                warningDemoActivity.finish();
                return;
        }
    }
}
