/*
 * Runs the information screens under Robolectric and checks what they show and where their buttons
 * lead. AgreementActivity is built through createIntent with a type. Type 1 is a checkbox consent
 * page, type 2 confirms in a dialog and stores a preference, and type 3 loads the privacy asset
 * into a web view.
 */
package com.samsung.android.earthquakewarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.earthquakewarning.ui.AboutActivity;
import com.samsung.android.earthquakewarning.ui.AgreementActivity;
import com.samsung.android.earthquakewarning.ui.OpenSourceActivity;
import com.samsung.android.earthquakewarning.ui.WarningIntroductionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

/** About, agreement pages, open-source notices, introduction. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<AgreementActivity> agreement(int type) {
        // setup drives create, start and resume, so views and their initial state exist before the
        // test reads them.
        return Robolectric.buildActivity(AgreementActivity.class, AgreementActivity.createIntent(app, type)).setup();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsVersionAndEachButtonOpensItsScreen() throws Exception {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The expected text is built from the installed versionName with the same format string,
        // so no fixed version is assumed.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals(a.getString(R.string.eqw_about_ver_code, version), text(a, R.id.about_ver_info_value));
        int[] buttons = {R.id.about_travelsystems_btn, R.id.about_privacy_btn, R.id.about_child_privacy_btn};
        Class<?>[] targets = {AgreementActivity.class, AgreementActivity.class, OpenSourceActivity.class};
        // getIntExtra defaults to -1, so -1 for the third button means no type extra was sent.
        // getNextStartedActivity removes what it returns, so each click is matched to its own
        // intent.
        int[] types = {3, 0, -1};
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getIntExtra("type", -1));
        }
    }

    @Test
    public void overviewAcceptsOnlyWithTheFirstBox() {
        AgreementActivity a = agreement(1).get();
        assertFalse(a.positiveButton.isEnabled());
        a.findViewById(R.id.sensitive_radio_button).performClick();
        assertFalse(a.positiveButton.isEnabled());
        a.findViewById(R.id.private_radio_button).performClick();
        assertTrue(a.positiveButton.isEnabled());
        a.positiveButton.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void declineCancelsAndMissingTypeFinishes() {
        AgreementActivity a = agreement(1).get();
        a.negativeButton.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        Intent noType = new Intent(app, AgreementActivity.class);
        // Without a type extra, the activity is already finishing when setup returns.
        assertTrue(Robolectric.buildActivity(AgreementActivity.class, noType).setup().get().isFinishing());
    }

    @Test
    public void checkboxStateSurvivesRecreation() {
        ActivityController<AgreementActivity> c = agreement(1);
        c.get().findViewById(R.id.sensitive_radio_button).performClick();
        // recreate saves instance state, then destroys and rebuilds the activity. The earlier
        // click must still show termsRadio checked, the others unchecked and accept disabled.
        AgreementActivity a = c.recreate().get();
        assertTrue(a.termsRadio.isChecked());
        assertFalse(a.thirdPartyRadio.isChecked());
        assertFalse(a.allRadio.isChecked());
        assertFalse(a.positiveButton.isEnabled());
    }

    @Test
    public void geofenceAcceptStoresNal() {
        AgreementActivity a = agreement(2).get();
        a.positiveButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog click before the result is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The default is false, so true shows that the accept path wrote eqw_nal.
        assertTrue(app.getSharedPreferences("eqw_pers", 0).getBoolean("eqw_nal", false));
    }

    @Test
    public void privacyTypeLoadsThePrivacyPage() throws Exception {
        AgreementActivity a = agreement(3).get();
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(a.webView).getLastLoadedUrl());
        assertTrue(asset("privacy_policy.html").contains("id=\"third-party-access\""));
    }

    @Test
    public void openSourceShowsTheAsset() throws Exception {
        OpenSourceActivity a = Robolectric.buildActivity(OpenSourceActivity.class).setup().get();
        String notice = asset("Announcement.txt");
        // Without this guard, an empty asset and an empty view would pass the equality below.
        assertFalse(notice.isEmpty());
        assertEquals(notice, text(a, R.id.text_announcement));
    }

    @Test
    public void introductionRendersItsLink() {
        WarningIntroductionActivity a = Robolectric.buildActivity(WarningIntroductionActivity.class).setup().get();
        TextView view = a.findViewById(R.id.text_content);
        URLSpan[] links = ((Spanned) view.getText()).getSpans(0, view.length(), URLSpan.class);
        // Exactly one link survives the HTML parsing, and its URL uses the secure web scheme.
        // LinkMovementMethod makes it clickable, and no literal anchor tag remains in the text.
        assertEquals(1, links.length);
        assertTrue(links[0].getURL().startsWith("https://"));
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
        assertFalse(view.getText().toString().contains("<a"));
    }

    private String asset(String name) throws Exception {
        // The \A delimiter matches only at the start of input, so the whole stream is one token.
        // An empty asset gives no token and so the empty string, and both resources close on exit.
        try (InputStream in = app.getAssets().open(name); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
