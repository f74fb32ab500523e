/*
 * Handles the buttons of dialogs raised from the agreement screen, chosen by an action code.
 * Actions 0, 2 and 4 end the screen with RESULT_CANCELED, and the default ends it with RESULT_OK.
 * Action 4 also stores the "eqw_nal" preference as false, and the default stores it as true.
 * Action 1 opens the push-service settings screen. Action 3 finishes with RESULT_OK only if the
 * push service is already enabled.
 */
package app.earthquake.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.samsung.android.earthquakewarning.ui.AgreementActivity;

import java.util.HashMap;

public final class AgreementDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AgreementActivity activity;

    public AgreementDialogListener(AgreementActivity agreementActivity, int i) {
        this.action = i;
        this.activity = agreementActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AgreementActivity agreementActivity = this.activity;
        switch (this.action) {
            case 0:
                HashMap map = AgreementActivity.typeCodes;
                agreementActivity.setResult(0);
                agreementActivity.finish();
                return;
            case 1:
                HashMap map2 = AgreementActivity.typeCodes;
                agreementActivity.getClass();
                try {
                    // Marks on the activity that the settings screen was opened; the flag is set
                    // before the launch attempt.
                    agreementActivity.waitingForSettings = true;
                    Intent intent = new Intent();
                    intent.setClassName("com.samsung.android.pushservice", "com.samsung.android.pushservice.ui.Settings");
                    intent.addFlags(268435456);
                    agreementActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                HashMap map3 = AgreementActivity.typeCodes;
                agreementActivity.setResult(0);
                agreementActivity.finish();
                return;
            case 3:
                HashMap map4 = AgreementActivity.typeCodes;
                // A missing setting counts as disabled (default 0). In that case the user is sent
                // to the settings dialog instead of the screen finishing.
                if (Settings.Secure.getInt(agreementActivity.getContentResolver(), "push_service_enabled", 0) == 1) {
                    agreementActivity.setResult(-1);
                    agreementActivity.finish();
                    return;
                }
                agreementActivity.showSettingsDialog();
                return;
            case 4:
                HashMap map5 = AgreementActivity.typeCodes;
                agreementActivity.setResult(0);
                // The result is set before the preference write and finish(). apply() writes
                // asynchronously, so the screen may close before the value reaches disk.
                SharedPreferences.Editor edit = agreementActivity.getApplicationContext().getSharedPreferences("eqw_pers", 0).edit();
                edit.putBoolean("eqw_nal", false);
                edit.apply();
                agreementActivity.finish();
                return;
            default:
                HashMap map6 = AgreementActivity.typeCodes;
                agreementActivity.setResult(-1);
                SharedPreferences.Editor edit2 = agreementActivity.getApplicationContext().getSharedPreferences("eqw_pers", 0).edit();
                edit2.putBoolean("eqw_nal", true);
                edit2.apply();
                agreementActivity.finish();
                return;
        }
    }
}
