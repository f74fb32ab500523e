// Stand-in for ComponentDialog's private back-press fallback (the OnBackPressedDispatcher lambda that
// calls Dialog.onBackPressed()), which the served class can't expose (off the job path).
package androidx.activity;

import android.content.Context;

public class ForkComponentDialog extends ComponentDialog {
    public ForkComponentDialog(Context context) {
        super(context);
    }

    public static void superOnBackPressed(ForkComponentDialog dialog) {
    }
}
