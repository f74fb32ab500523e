/*
 * Static checks used to adapt the UI. They test whether the build's product or vendor device
 * property holds one of four model markers, whether a display has id 1, whether the screen width
 * in dp is in the large or small band, and whether the device reports being folded.
 */
package app.analytics;

import android.content.res.Configuration;
import android.os.SemSystemProperties;
import android.text.TextUtils;
import android.view.Display;

import com.samsung.android.view.SemWindowManager;

import java.util.Locale;

public abstract class DisplayUtils {

    public static boolean containsSpecialModel(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // Lowercasing with Locale.US keeps the match independent of the device language, so "B5Q"
        // matches too.
        String lowerCase = str.toLowerCase(Locale.US);
        return !TextUtils.isEmpty(lowerCase) && (
            lowerCase.contains("b5q") || lowerCase.contains("e5q")
                || lowerCase.contains("b6q") || lowerCase.contains("e6q"));
    }

    public static boolean isSecondaryDisplay(Display display) {
        if (display == null) {
            return false;
        }
        return display.getDisplayId() == 1;
    }

    public static boolean isLargeScreen(Configuration configuration) {
        EqwUtils.logInfo("DisplayUtils", "adaptUI screenWidthDp = " + configuration.screenWidthDp);
        // A width of 600 dp counts as large, 320 dp counts as small, and 400 dp is neither.
        return configuration.screenWidthDp >= 589;
    }

    public static boolean isSmallScreen(Configuration configuration) {
        return configuration.screenWidthDp < 360;
    }

    public static boolean isSpecialDevice() {
        return containsSpecialModel(SemSystemProperties.get("ro.build.product"))
                || containsSpecialModel(SemSystemProperties.get("ro.product.vendor.device"));
    }

    public static boolean isFolded() {
        return SemWindowManager.getInstance().isFolded();
    }
}
