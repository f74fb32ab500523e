// Stand-in for a minified AndroidX fragment class (off the job path).
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class n_2 {
    public boolean i0;
    public Dialog m0;

    public View M() {
        return null;
    }
}
