// Stand-in for Material's DropdownMenuEndIconDelegate (off the job path). Material is served, but
// aapt 1 can't link its resources, so it is no dependency here. updateEndIcon stands for its
// setEndIconChecked and popupShowing for its dropdownPopupDirty.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean popupShowing;

    /**
     * Empty; Material's sets the end icon checked.
     */
    public void updateEndIcon(boolean showing) {
    }
}
