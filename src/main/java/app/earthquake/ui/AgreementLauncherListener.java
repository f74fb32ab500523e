/*
 * Opens the agreement screen from the stored context, passing the type chosen at construction as
 * the "type" extra, so different buttons can request different agreement kinds.
 */
package app.earthquake.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.samsung.android.earthquakewarning.ui.AgreementActivity;

import java.util.HashMap;

public final class AgreementLauncherListener implements View.OnClickListener {
    public final Context context;
    public final int type;

    public AgreementLauncherListener(Context context, int i) {
        this.context = context;
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        HashMap map = AgreementActivity.typeCodes;
        Intent intent = new Intent(this.context, AgreementActivity.class);
        intent.putExtra("type", this.type);
        this.context.startActivity(intent);
    }
}
