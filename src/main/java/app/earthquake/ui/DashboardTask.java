/*
 * Runs dashboard work chosen by the action code: action 0 checks for an app update, action 1 shows
 * the update dialog, and any other value disables the dashboard activity component. Action 0 loads
 * the cached config from "eqw_pers", refetches it when it is missing or stale, and asks
 * ConfigUtils for an update status. Status 1 posts action 1, and status 2 posts a UiTaskRunnable
 * carrying the config. The activity's updateHandled flag lets at most one of these posts happen
 * per activity.
 */
package app.earthquake.ui;

import android.content.ComponentName;
import android.content.SharedPreferences;

import app.compat.DialogParams;
import app.analytics.HandlerExecutor;
import app.analytics.TaskWrapper;
import app.ui.UiTaskRunnable;
import app.widget.DialogHelper;

import com.samsung.android.earthquakewarning.data.ConfigInfo;
import com.samsung.android.earthquakewarning.ui.DashboardActivity;
import com.samsung.android.earthquakewarning.utils.ConfigUtils;

public final class DashboardTask implements Runnable {
    public final int action;
    public final DashboardActivity activity;

    public DashboardTask(DashboardActivity dashboardActivity, int i) {
        this.action = i;
        this.activity = dashboardActivity;
    }

    @Override
    public final void run() {
        DashboardActivity dashboardActivity = this.activity;
        switch (this.action) {
            case 0:
                SharedPreferences sharedPreferences = dashboardActivity.getApplicationContext().getSharedPreferences("eqw_pers", 0);
                // A missing "eqw_config" string gives a null ConfigInfo here, which takes the
                // fetch branch below.
                ConfigInfo configInfo = new com.google.gson.Gson().fromJson(sharedPreferences.getString("eqw_config", null), ConfigInfo.class);
                // Reload the config when none is cached or the cached one is older than a day
                if (configInfo != null) {
                    // Stale means more than 86,400,000 ms (24 hours) since the config timestamp. A
                    // config saved 25 hours ago is refetched, while one from 23 hours ago is
                    // reused.
                    if ((86400000L < System.currentTimeMillis() - configInfo.getTimestamp())) {
                        configInfo = ConfigUtils.fetchConfig(dashboardActivity.getApplicationContext());
                    }
                } else {
                    configInfo = ConfigUtils.fetchConfig(dashboardActivity.getApplicationContext());
                }
                int a = ConfigUtils.getUpdateStatus(dashboardActivity.getApplicationContext(), configInfo);
                if (a != 1) {
                    if (a == 2 && !dashboardActivity.updateHandled) {
                        dashboardActivity.updateHandled = true;
                        ((HandlerExecutor) TaskWrapper.getInstance().extra).execute(new UiTaskRunnable(dashboardActivity, 3, configInfo));
                        return;
                    }
                    return;
                } else if (!dashboardActivity.updateHandled) {
                    dashboardActivity.updateHandled = true;
                    ((HandlerExecutor) TaskWrapper.getInstance().extra).execute(new DashboardTask(dashboardActivity, 1));
                    return;
                } else {
                    return;
                }
            case 1:
                dashboardActivity.getClass();
                DialogHelper dialogHelper = DialogHelper.create(dashboardActivity);
                String string = dashboardActivity.getString(2131886163);
                DialogParams alertParams = dialogHelper.params;
                alertParams.title = string;
                String string2 = dashboardActivity.getString(2131886162);
                dialogHelper.messageView.setText(string2);
                dialogHelper.setPositiveButton(2131886438, new DashboardDialogListener(dashboardActivity, 1));
                dialogHelper.setNegativeButton(2131886141, new DashboardDialogListener(dashboardActivity, 2));
                // Not cancelable, so the user must choose between listener action 1 (open the
                // store page) and action 2 (finish the dashboard).
                alertParams.cancelable = false;
                dialogHelper.show();
                return;
            default:
                // Disables the dashboard activity component in the package manager. This is the
                // delayed step posted after the feature is switched off.
                dashboardActivity.getPackageManager().setComponentEnabledSetting(new ComponentName(dashboardActivity, DashboardActivity.class), 2, 0);
                return;
        }
    }
}
