/*
 * Formats one EQInfo into the texts shown for it. Each getter reads info, and the magnitude,
 * summary and time texts are computed once and then kept. resolveText builds on the other methods,
 * so calling it also fills those caches.
 */
package app.quake.core;

import android.content.Context;

import com.samsung.android.earthquakewarning.R;
import com.samsung.android.earthquakewarning.data.EQInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of one earthquake event for the alert card, the notification, the history rows and the
 * detail page. The cached strings stay until the caller resets them with a new info.
 */
public class EqInfoFormatter {
    /**
     * Typed Object and cast to EQInfo in every getter, so it must hold an EQInfo before any text
     * is asked for.
     */
    public Object info;
    /**
     * An empty string marks a cache that has not been filled yet.
     */
    public String cachedSummary = "";
    public String cachedTime = "";
    public String cachedExtra = "";

    // Kind 8 is the event-text role; the info is set later by the list or page.
    public EqInfoFormatter(int kind) {
    }

    public EqInfoFormatter(EQInfo info) {
        this.info = info;
    }

    public String getMagnitudeText() {
        if (cachedExtra.isEmpty()) {
            // Locale.US keeps the decimal point whatever the device locale: a magnitude of 4.56
            // becomes "4.6".
            cachedExtra = String.format(Locale.US, "%.1f", ((EQInfo) info).getMagnitude());
        }
        return cachedExtra;
    }

    public String getDepthText() {
        return ((EQInfo) info).getDepth() + " km";
    }

    public String getIntensityText(Context context) {
        return String.format(Locale.US, "%.1f", ((EQInfo) info).getIntensity());
    }

    public String getSummary() {
        if (cachedSummary.isEmpty()) {
            // With magnitude 4.6 and intensity 3.2 this gives "Magnitude 4.6 earthquake, expected
            // intensity 3.2 here".
            cachedSummary = "Magnitude " + getMagnitudeText() + " earthquake, expected intensity " + getIntensityText(null) + " here";
        }
        return cachedSummary;
    }

    /** Fills the summary and returns the card background for the cover, a large or a phone screen. */
    public int buildSummary(Context context, boolean coverScreen, boolean largeScreen) {
        getSummary();
        // The cover flag wins over the large flag when both are true.
        return coverScreen ? R.drawable.alert_card_bg_cover : largeScreen ? R.drawable.alert_card_bg_large : R.drawable.alert_card_bg;
    }

    /** Start time as HH:mm, kept in cachedTime. */
    public String formatTime() {
        if (cachedTime.isEmpty()) {
            // Kept after the first call, so a later change of the default locale or time zone does
            // not alter it.
            cachedTime = formatTime("HH:mm");
        }
        return cachedTime;
    }

    public String formatTime(String pattern) {
        // getStartAt is taken as epoch milliseconds and formatted in the device's default locale
        // and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(((EQInfo) info).getStartAt()));
    }

    /** Message text of the alert card: the notification body for this event. */
    public String resolveText(Context context) {
        // Calls getSummary and formatTime, so any empty cache is filled here; spaces are removed
        // from the intensity text.
        return context.getString(R.string.eqw_notification_body, getMagnitudeText(), ((EQInfo) info).getEpicenter(),
                formatTime(), getDepthText(), getIntensityText(context).replaceAll(" ", ""), getSummary());
    }
}
