// Stand-in for Material's dropdown end icon delegate merged into the app (off the job path).
package app.widget;

import android.widget.AutoCompleteTextView;

public class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean popupShowing;

    public void updateEndIcon(boolean showing) {
    }
}
