/*
 * Shows one consent or policy screen, chosen by the integer "type" extra. Type 1 is a privacy
 * consent with three checkboxes and linked text, type 0 the important statement, and type 2 the
 * region consent. Types 3 to 6 load anchors of the bundled privacy policy into a web view. In type
 * 1 text, links are rebuilt by applyLinkSpans so that each href maps through typeCodes to a type
 * code for AgreementLauncherListener. Two non-cancelable dialogs are used: one for the region
 * consent and one for a change-back confirmation. waitingForSettings makes onResume check the push
 * setting when the user comes back.
 */
package com.samsung.android.earthquakewarning.ui;

import app.text.TextUtil;

import app.callback.ResultCallback;

import app.base.BaseActivity;

import app.widget.DialogHelper;
import app.widget.AgreementLinkSpan;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.samsung.android.earthquakewarning.R;
import com.samsung.android.earthquakewarning.ui.widgets.CommonWebView;

import app.compat.DialogParams;

import java.util.HashMap;

import app.analytics.EqwUtils;

import app.earthquake.ui.AgreementLauncherListener;
import app.earthquake.ui.AgreementDialogListener;
import app.earthquake.ui.AgreementCheckListener;

public class AgreementActivity extends BaseActivity {
    /**
     * Maps the href names used in the HTML strings to type codes: "important" goes to 0 and the
     * policy sections go to 3 to 6. For example, "children" maps to 4, which loads the
     * children-info anchor.
     */
    public static final HashMap typeCodes;
    public ActivityResultLauncher resultLauncher;
    public CheckedTextView allRadio;
    public CheckedTextView termsRadio;
    public CheckedTextView thirdPartyRadio;
    /**
     * Set only through the "come_from_open" extra; when false the button bar is hidden and the
     * screen is read-only.
     */
    public boolean comeFromOpen = false;
    public CommonWebView webView;
    /**
     * When true, the next onResume checks push_service_enabled, then clears the flag.
     */
    public boolean waitingForSettings = false;
    /**
     * Left at 0 if the extras are invalid.
     */
    public int type;

    static {
        HashMap hashMap = new HashMap<>();
        typeCodes = hashMap;
        hashMap.put("privacy", 3);
        hashMap.put("children", 4);
        hashMap.put("sensitive", 5);
        hashMap.put("third_party", 6);
        hashMap.put("important", 0);
    }

    /**
     * Marks the launch as coming from the open flow, so the accept and decline buttons are shown.
     */
    public static Intent createIntent(Context context, int i) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("type", i);
        intent.putExtra("come_from_open", true);
        return intent;
    }

    public static SpannableStringBuilder applyLinkSpans(Context context, Spanned spanned) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        // Clearing every span drops the URLSpans and Html formatting from the copy. Links whose
        // href is not in typeCodes end up as plain text.
        spannableStringBuilder.clearSpans();
        for (URLSpan uRLSpan : spanned.getSpans(0, spanned.length(), URLSpan.class)) {
            EqwUtils.logInfo("AgreementActivity", "url:" + uRLSpan.getURL());
            String url = uRLSpan.getURL();
            HashMap hashMap = typeCodes;
            if (hashMap.containsKey(url)) {
                int intValue = ((Integer) hashMap.get(url)).intValue();
                Context applicationContext = context.getApplicationContext();
                context.getColor(R.color.agreement_text_color);
                int color2 = applicationContext.getColor(R.color.agreement_link_color);
                AgreementLauncherListener launcherListener = new AgreementLauncherListener(context, intValue);
                AgreementLinkSpan linkSpan = new AgreementLinkSpan();
                linkSpan.context = applicationContext;
                linkSpan.listener = launcherListener;
                linkSpan.extra = null;
                linkSpan.linkColor = color2;
                // The new span covers the same range as the URLSpan it replaces.
                spannableStringBuilder.setSpan(linkSpan, spanned.getSpanStart(uRLSpan), spanned.getSpanEnd(uRLSpan), 33);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Not cancelable, so the user must pick a button; AgreementDialogListener cases 2 and 3 handle
     * the choice.
     */
    public final void showConfirmDialog() {
        DialogHelper create = DialogHelper.create(this);
        ((DialogParams) create.params).cancelable = false;
        create.setTitle(R.string.eqw_change_back_geofence_tracking_title);
        create.setMessage(R.string.eqw_change_back_geofence_tracking_description);
        create.setPositiveButton(R.string.sounds_setting_confirm, new AgreementDialogListener(this, 2));
        create.setNegativeButton(R.string.eqw_change_back_geofence_tracking_cancel_button_text, new AgreementDialogListener(this, 3));
        create.show();
    }

    public final void showSettingsDialog() {
        // Cleared before the dialog, so the check in onResume runs once per return from the
        // settings.
        this.waitingForSettings = false;
        DialogHelper create = DialogHelper.create(this);
        ((DialogParams) create.params).cancelable = false;
        create.setTitle(R.string.eqw_agree_region_title);
        create.setMessage(R.string.eqw_agree_region_desc);
        create.setPositiveButton(R.string.sounds_setting_confirm, new AgreementDialogListener(this, 0));
        create.setNegativeButton(R.string.eqw_change_back_geofence_tracking_cancel_button_text, new AgreementDialogListener(this, 1));
        create.show();
    }

    /**
     * Ends an accepted agreement with RESULT_OK; for type 0 this follows the demo when it runs.
     */
    public final void completeAgreement() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Activity result launchers must be registered before the activity starts, so this comes
        // first in onCreate.
        this.resultLauncher = registerForActivityResult(new StartActivityForResult(), new ResultCallback(this));
        super.onCreate(bundle);
        Intent intent = getIntent();
        // finish() does not return, so the rest of onCreate still runs with type left at 0.
        if (intent == null || !intent.hasExtra("type") || intent.getIntExtra("type", -1) < 0) {
            EqwUtils.logError("AgreementActivity", "data error");
            finish();
        } else {
            this.comeFromOpen = intent.getBooleanExtra("come_from_open", false);
            this.type = intent.getIntExtra("type", -1);
        }
        setContentView(R.layout.activity_agree);
        View findViewById = findViewById(R.id.private_sub_content);
        // Both sub-contents start hidden; only the one that fits the type is shown below.
        findViewById.setVisibility(8);
        View findViewById2 = findViewById(R.id.geofence_tracking_sub_content);
        findViewById2.setVisibility(8);
        int i = this.type;
        if (i == 1) {
            setTitle(R.string.eqw_agree_private_title);
            findViewById.setVisibility(0);
        } else if (i == 0) {
            setTitle(R.string.eqw_agree_statement_title);
            this.positiveButton.setText(R.string.eqw_drill_agree_btn);
        } else if (i == 2) {
            setTitle(getString(R.string.eqw_agree_geofence_tracking_title, getString(R.string.eqw_notification_title)));
            findViewById2.setVisibility(0);
            ((TextView) findViewById2.findViewById(R.id.title)).setText(getString(R.string.eqw_region) + ":");
        } else {
            setTitle(R.string.eqw_agree_platform_title);
        }
        // Without come_from_open, the screen has no accept or decline buttons.
        if (!this.comeFromOpen) {
            this.buttonBar.setVisibility(8);
        }
        this.webView = (CommonWebView) findViewById(R.id.agree_web_view);
        this.webView.setVisibility(0);
        int i2 = this.type;
        if (i2 == 1) {
            this.webView.setVisibility(8);
            TextView textView = (TextView) findViewById(R.id.private_main_content);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            String importantContent = getString(R.string.eqw_agree_important_content);
            // Builds HTML with "privacy", "important" and "children" links, then turns them into
            // AgreementLinkSpans. The important-content text is also passed once more as a plain
            // argument.
            textView.setText(applyLinkSpans(this, Html.fromHtml(getString(R.string.eqw_about_privacy_top, new Object[]{"<a href=\"privacy\">" + getString(R.string.eqw_privacy_policy) + "</a>", TextUtil.concat("<a href=\"important\">", importantContent, "</a>"), getString(R.string.eqw_geofence_tracking_title), importantContent}) + "<br/>" + getString(R.string.eqw_about_privacy_top_child, new Object[]{"<a href=\"children\">", "</a>"}))));
            TextView textView2 = (TextView) findViewById(R.id.sensitive_main_content);
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
            textView2.setText(applyLinkSpans(this, Html.fromHtml("<a href='sensitive'>" + getString(R.string.eqw_agree_more) + "</a>")));
            TextView textView3 = (TextView) findViewById(R.id.third_party_main_content);
            textView3.setMovementMethod(LinkMovementMethod.getInstance());
            textView3.setText(applyLinkSpans(this, Html.fromHtml("<a href='third_party'>" + getString(R.string.eqw_agree_more) + "</a>")));
            this.allRadio = (CheckedTextView) findViewById(R.id.private_radio_button);
            this.termsRadio = (CheckedTextView) findViewById(R.id.sensitive_radio_button);
            this.thirdPartyRadio = (CheckedTextView) findViewById(R.id.third_party_radio_button);
            // The keys are written only for type 1 in onSaveInstanceState, so a restored bundle
            // for this branch has them.
            if (bundle != null) {
                this.allRadio.setChecked(((Boolean) bundle.get("key_all_radio")).booleanValue());
                this.termsRadio.setChecked(((Boolean) bundle.get("key_terms_radio")).booleanValue());
                this.thirdPartyRadio.setChecked(((Boolean) bundle.get("key_third_party_radio")).booleanValue());
            }
            // Accept stays disabled until the main consent box is checked.
            this.positiveButton.setEnabled(this.allRadio.isChecked());
            this.termsRadio.setOnClickListener(new AgreementCheckListener(this, 4));
            this.thirdPartyRadio.setOnClickListener(new AgreementCheckListener(this, 0));
            this.allRadio.setOnClickListener(new AgreementCheckListener(this, 1));
        } else if (i2 == 2) {
            this.webView.setVisibility(8);
        } else if (i2 == 0) {
            this.webView.loadUrl("file:///android_asset/important_declaration.html");
        } else if (i2 == 3) {
            this.webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (i2 == 4) {
            this.webView.loadUrl("file:///android_asset/privacy_policy.html#children-info");
        } else if (i2 == 5) {
            this.webView.loadUrl("file:///android_asset/privacy_policy.html#sensitive-info");
        } else if (i2 == 6) {
            this.webView.loadUrl("file:///android_asset/privacy_policy.html#third-party-access");
        }
        this.negativeButton.setOnClickListener(new AgreementCheckListener(this, 2));
        this.positiveButton.setOnClickListener(new AgreementCheckListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CommonWebView commonWebView = this.webView;
        if (commonWebView != null) {
            // Clears the page and cache before destroy, and the field is set to null so no later
            // code uses the destroyed view.
            commonWebView.loadData((String) null, (String) null, (String) null);
            this.webView.clearHistory();
            this.webView.clearFormData();
            this.webView.onPause();
            this.webView.removeAllViews();
            this.webView.clearCache(true);
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.waitingForSettings) {
            // After a return from the settings, push enabled (1) ends the screen with -1, which is
            // RESULT_OK. Otherwise the region dialog is shown again.
            if (Settings.Secure.getInt(getContentResolver(), "push_service_enabled", 0) == 1) {
                setResult(-1);
                finish();
            } else {
                showSettingsDialog();
            }
            this.waitingForSettings = false;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The checkboxes exist only for type 1; for other types these fields stay null.
        if (this.type == 1) {
            bundle.putBoolean("key_all_radio", this.allRadio.isChecked());
            bundle.putBoolean("key_terms_radio", this.termsRadio.isChecked());
            bundle.putBoolean("key_third_party_radio", this.thirdPartyRadio.isChecked());
        }
    }
}
