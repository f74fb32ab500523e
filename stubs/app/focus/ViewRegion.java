// Stand-in for a Material focus helper merged into the app (off the job path).
package app.focus;

import android.view.View;

public class ViewRegion {
    public ViewRegion(View view, Object region) {
    }
}
