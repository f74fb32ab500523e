// Stand-in for AndroidX core view-compat library code merged into the app (off the job path).
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

public class ControllerImpl {
    public View view;
    public WindowInsetsController controller;

    public ControllerImpl(View view) {
    }
}
