/*
 * Shared base for screens. After each layout is set it looks up the optional button bar and the
 * two standard dialog buttons, and a tap on the up arrow closes the screen. Subclasses call
 * setupActionBar to show that arrow.
 */
package app.base;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.earthquakewarning.R;

/**
 * Base of the app's screens: the up arrow in the action bar and, where the layout has them, the
 * button bar with its accept (positive) and decline (negative) buttons.
 */
public class BaseActivity extends AppCompatActivity {
    public View buttonBar;
    public Button positiveButton;
    public Button negativeButton;

    @Override
    public void setContentView(int layoutResID) {
        // The lookups must come after inflation, so a subclass that reads the buttons before
        // calling setContentView sees null.
        super.setContentView(layoutResID);
        // Null where the layout has no button bar.
        buttonBar = findViewById(R.id.button_bar);
        positiveButton = findViewById(android.R.id.button1);
        negativeButton = findViewById(android.R.id.button2);
    }

    // Shows the up arrow; a tap on it closes the screen.
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // A theme without an action bar leaves this null, and then no arrow is shown.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home (up) item is handled here and consumed; every other item goes to the
        // default handling.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
