/*
 * Supplies the settings fragment's options menu. Each creation clears the menu, inflates the menu
 * resource, and fills the about item's title from a format string, using the notification title as
 * its argument. The provider handles no selections itself and returns false, so other handlers can
 * process them.
 */
package app.earthquake.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.samsung.android.earthquakewarning.R;

public final class OptionsMenuProvider implements MenuProvider {
    public final SettingsFragment fragment;

    public OptionsMenuProvider(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first keeps items from piling up when the menu is rebuilt.
        menu.clear();
        menuInflater.inflate(2131623936, menu);
        MenuItem findItem = menu.findItem(2131296664);
        // The title is set only when the item exists and getActivity() is not null.
        if (findItem != null && this.fragment.getActivity() != null) {
            findItem.setTitle(this.fragment.getActivity().getString(R.string.menu_about, this.fragment.getActivity().getString(R.string.eqw_notification_title)));
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
