/*
 * Handles clicks on the agreement screen: toggling the terms item, the third-party item and the
 * "all" item, cancelling, and confirming. The three check items and the positive button live on
 * the activity, and every toggle path ends by recomputing them. So "all" ends up checked exactly
 * when both individual items are, and the button is enabled only while "all" is checked.
 * Confirming branches on the activity's type: type 0 may first run the warning demo, type 2 shows
 * a confirmation dialog, and other types return RESULT_OK.
 */
package app.earthquake.ui;

import android.content.Intent;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckedTextView;

import app.widget.DialogHelper;

import com.samsung.android.earthquakewarning.ui.AgreementActivity;
import com.samsung.android.earthquakewarning.ui.WarningDemoActivity;

import java.util.HashMap;

public final class AgreementCheckListener implements View.OnClickListener {
    public final int action;
    public final AgreementActivity activity;

    public AgreementCheckListener(AgreementActivity agreementActivity, int i) {
        this.action = i;
        this.activity = agreementActivity;
    }

    @Override
    public final void onClick(View view) {
        AgreementActivity agreementActivity = this.activity;
        switch (this.action) {
            case 0:
                CheckedTextView checkedTextView = agreementActivity.thirdPartyRadio;
                // Toggles the third-party item, then recomputes "all" from both items. For
                // example, terms checked and third-party newly checked gives "all" checked and the
                // button enabled.
                checkedTextView.setChecked(!checkedTextView.isChecked());
                agreementActivity.allRadio.setChecked(agreementActivity.termsRadio.isChecked() && agreementActivity.thirdPartyRadio.isChecked());
                agreementActivity.positiveButton.setEnabled(agreementActivity.allRadio.isChecked());
                return;
            case 1:
                CheckedTextView checkedTextView2 = agreementActivity.allRadio;
                // Toggling "all" pushes its new state onto both individual items, so unchecking it
                // clears both and disables the button.
                checkedTextView2.setChecked(!checkedTextView2.isChecked());
                agreementActivity.termsRadio.setChecked(agreementActivity.allRadio.isChecked());
                agreementActivity.thirdPartyRadio.setChecked(agreementActivity.allRadio.isChecked());
                agreementActivity.positiveButton.setEnabled(agreementActivity.allRadio.isChecked());
                return;
            case 2:
                HashMap map = AgreementActivity.typeCodes;
                // Cancel returns RESULT_CANCELED to the caller.
                agreementActivity.setResult(0);
                agreementActivity.finish();
                return;
            case 3:
                int i2 = agreementActivity.type;
                if (i2 == 0) {
                    // A missing first-run setting defaults to 1, so the demo runs through
                    // resultLauncher and this path does not finish the activity.
                    // completeAgreement() is called directly only when the setting is 0 or less.
                    if (Settings.System.getInt(agreementActivity.getContentResolver(), "eqw_first_settings_switch", 1) > 0) {
                        Intent intent = new Intent(agreementActivity, WarningDemoActivity.class);
                        intent.putExtra("come_from_open", true);
                        agreementActivity.resultLauncher.launch(intent);
                        return;
                    }
                    agreementActivity.completeAgreement();
                } else if (i2 == 2) {
                    DialogHelper dialogHelper = DialogHelper.create(agreementActivity);
                    // The dialog is not cancelable, so the user must pick one of its two buttons,
                    // which map to AgreementDialogListener actions 4 and 5.
                    dialogHelper.params.cancelable = false;
                    String header = agreementActivity.getString(2131886161, agreementActivity.getString(2131886120)) + "\n";
                    String highlighted = agreementActivity.getString(2131886488) + "\n";
                    String footer = agreementActivity.getString(2131886333) + "\n" + agreementActivity.getString(2131886332);
                    // Header and highlighted each end in a newline, so the span runs from length
                    // minus highlighted minus footer up to length minus footer. For example,
                    // lengths 40, 20 and 30 in a 90-character string give 40 to 70, exactly the
                    // middle line.
                    SpannableString spannableString = new SpannableString(header + highlighted + footer);
                    // Bullet and colour the middle line of the message
                    spannableString.setSpan(new BulletSpan(15, agreementActivity.getColor(2131034838)),
                            spannableString.length() - highlighted.length() - footer.length(), spannableString.length() - footer.length(), 33);
                    spannableString.setSpan(new ForegroundColorSpan(agreementActivity.getColor(2131034838)),
                            spannableString.length() - highlighted.length() - footer.length(), spannableString.length() - footer.length(), 33);
                    dialogHelper.messageView.setText(spannableString);
                    dialogHelper.setNegativeButton(2131886082, new AgreementDialogListener(agreementActivity, 4));
                    dialogHelper.setPositiveButton(2131886080, new AgreementDialogListener(agreementActivity, 5));
                    dialogHelper.show();
                } else {
                    // Any type other than 0 or 2 confirms at once with RESULT_OK.
                    agreementActivity.setResult(-1);
                    agreementActivity.finish();
                }
                return;
            default:
                CheckedTextView checkedTextView3 = agreementActivity.termsRadio;
                // The default action toggles the terms item and then applies the same
                // recomputation as action 0.
                checkedTextView3.setChecked(!checkedTextView3.isChecked());
                agreementActivity.allRadio.setChecked(agreementActivity.termsRadio.isChecked() && agreementActivity.thirdPartyRadio.isChecked());
                agreementActivity.positiveButton.setEnabled(agreementActivity.allRadio.isChecked());
                return;
        }
    }
}
