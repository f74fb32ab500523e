/*
 * A WebView that adds no behaviour; the two-argument constructor lets layouts inflate it from XML.
 */
package com.samsung.android.earthquakewarning.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that shows the agreement pages from the app's assets.
 */
public class CommonWebView extends WebView {

    public CommonWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
