// Stand-in for a minified button-bar touch-area helper merged into the app (off the job path).
package touch;

import android.view.View;

public class ViewRegion {
    public ViewRegion(View view, Object region) {
    }
}
