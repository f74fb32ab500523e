/*
 * Receives an activity result and, only when the code is RESULT_OK, tells the held
 * AgreementActivity to complete its agreement. Any other result code leaves it untouched.
 */
package app.callback;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.common.ObjectHolder;

import com.samsung.android.earthquakewarning.ui.AgreementActivity;

/**
 * Holds the object a result goes back to: the EQWService for the time sync, or the
 * AgreementActivity whose demo run ends with OK to complete the agreement.
 */
public final class ResultCallback extends ObjectHolder implements ActivityResultCallback<ActivityResult> {
    public ResultCallback(Object target) {
        this.value = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            ((AgreementActivity) value).completeAgreement();
        }
    }
}
