/*
 * Routes clicks from the about screen to one of three screens, chosen by the action code fixed at
 * construction. Actions 0 and 1 open the agreement screen with "type" extras 3 and 0. Any other
 * value opens the open-source screen. Each branch starts the new screen from the stored activity
 * and leaves that activity running.
 */
package app.earthquake.ui;

import android.content.Intent;
import android.view.View;

import com.samsung.android.earthquakewarning.ui.AboutActivity;
import com.samsung.android.earthquakewarning.ui.AgreementActivity;
import com.samsung.android.earthquakewarning.ui.OpenSourceActivity;

import java.util.HashMap;

/**
 * Each button gets its own instance, and the action code is read only in onClick.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int i) {
        this.action = i;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity aboutActivity = this.activity;
        switch (this.action) {
            case 0:
                aboutActivity.getClass();
                HashMap map = AgreementActivity.typeCodes;
                Intent intent = new Intent(aboutActivity, AgreementActivity.class);
                intent.putExtra("type", 3);
                aboutActivity.startActivity(intent);
                return;
            case 1:
                aboutActivity.getClass();
                HashMap map2 = AgreementActivity.typeCodes;
                Intent intent2 = new Intent(aboutActivity, AgreementActivity.class);
                intent2.putExtra("type", 0);
                aboutActivity.startActivity(intent2);
                return;
            default:
                aboutActivity.getClass();
                aboutActivity.startActivity(new Intent(aboutActivity, OpenSourceActivity.class));
                return;
        }
    }
}
