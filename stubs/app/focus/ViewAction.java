// Stand-in for a Material focus helper merged into the app (off the job path).
package app.focus;

import android.view.View;

public class ViewAction {
    public ViewAction(int kind, View view) {
    }
}
