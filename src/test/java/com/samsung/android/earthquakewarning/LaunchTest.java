/*
 * Starts the dashboard with a launcher intent on a 411 by 891 dp screen using native graphics,
 * draws the decor view into a bitmap, writes it to target/dashboard.png and prints the visible
 * texts. It then requires every expected string resource to appear among those texts. collectTexts
 * gathers them in a depth-first walk that skips hidden subtrees.
 */
package com.samsung.android.earthquakewarning;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.android.earthquakewarning.ui.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The start command: the launcher screen as Android starts it, saved as target/dashboard.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class LaunchTest {

    @Test
    public void launcherShowsDashboard() throws Exception {
        // Confirms that the manifest's application class, EQWApp, is the one in use.
        assertTrue(RuntimeEnvironment.getApplication() instanceof EQWApp);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity.class.getName());
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view, so layout must be done by setup; a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/dashboard.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        System.out.println("On screen: " + texts);
        // The master switch (off as stored) and the entries of SettingsFragment's list.
        for (int id : new int[] {R.string.eqw_notification_title, R.string.warning_switch_summary_off,
                R.string.warning_demo_title, R.string.settings, R.string.eq_history_eq_word, R.string.eas_help,
                R.string.emergency_contacts, R.string.emergency_information, R.string.find_refuge}) {
            // The whole text list is the failure message, so a miss shows what was on screen.
            assertTrue(texts.toString(), texts.contains(activity.getString(id)));
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Views that are GONE or INVISIBLE are skipped together with their children, so only text
        // that is shown gets collected.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
