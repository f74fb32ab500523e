/*
 * Watches the fold state for the cover-screen activity and, when the listener reports false, hands
 * off to the destination named by the activity's "jump" extra. "emergency_information" opens the
 * medical-info screen, "emergency_contacts" opens the emergency dialer, and "find_refuge" opens
 * the nearest refuge. Any other value only finishes the activity. Table mode changes are ignored.
 */
package app.earthquake.ui;

import android.content.Intent;

import app.analytics.EqwUtils;

import com.samsung.android.earthquakewarning.ui.CoverFullActivity;
import com.samsung.android.view.SemWindowManager;

public final class CoverFoldHandler implements SemWindowManager.FoldStateListener {
    public final CoverFullActivity activity;

    public CoverFoldHandler(CoverFullActivity coverFullActivity) {
        this.activity = coverFullActivity;
    }

    public final void onFoldStateChanged(boolean z) {
        EqwUtils.logDebug("CoverFullActivity", "onFoldStateChanged : " + z);
        if (!z) {
            CoverFullActivity coverFullActivity = this.activity;
            // The extra must be present, because getClass() on a null value throws before the
            // switch is reached.
            String stringExtra = coverFullActivity.getIntent().getStringExtra("jump");
            EqwUtils.logInfo("CoverFullActivity", "jump to " + stringExtra + " and finish");
            stringExtra.getClass();
            // c stays at the -1 sentinel (65535 as a char) unless both the hash and equals()
            // match. A hash collision with a different string therefore falls through to a plain
            // finish.
            char c = 65535;
            switch (stringExtra.hashCode()) {
                case -1181563010:
                    if (stringExtra.equals("emergency_information")) {
                        c = 0;
                        break;
                    }
                    break;
                case 522223425:
                    if (stringExtra.equals("emergency_contacts")) {
                        c = 1;
                        break;
                    }
                    break;
                case 945009638:
                    if (stringExtra.equals("find_refuge")) {
                        c = 2;
                        break;
                    }
                    break;
            }
            CoverFullActivity coverFullActivity2 = this.activity;
            if (c == 0) {
                Intent intent = new Intent("com.samsung.android.app.telephonyui.action.OPEN_MEDICAL_INFO");
                intent.addFlags(268435456);
                coverFullActivity2.startActivity(intent);
            } else if (c == 1) {
                Intent intent2 = new Intent("com.samsung.android.app.telephonyui.action.OPEN_EMERGENCY_DIALER");
                intent2.addFlags(268435456);
                coverFullActivity2.startActivity(intent2);
            } else if (c == 2) {
                EqwUtils.openNearestRefuge(coverFullActivity2.getApplicationContext());
            }
            // finish() runs after every branch, including an unknown jump value.
            this.activity.finish();
        }
    }

    public final void onTableModeChanged(boolean z) {
    }
}
