/*
 * Clickable span that hands each tap to listener and recolors its text.
 */
package app.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in the agreement text: drawn in linkColor, and a tap goes to the listener.
 */
public final class AgreementLinkSpan extends ClickableSpan {
    public Context context;
    public View.OnClickListener listener;
    public Object extra;
    public int linkColor;

    @Override
    public final void onClick(View view) {
        // listener must be set before the span can be tapped.
        this.listener.onClick(view);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Runs after super, which applies the theme's link color and underline, so only the color
        // is replaced.
        textPaint.setColor(this.linkColor);
    }
}
