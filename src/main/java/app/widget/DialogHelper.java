/*
 * Collects dialog settings before showing. Buttons go straight into the builder, while the title
 * and cancel flag wait in params until show builds and displays the dialog.
 */
package app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.compat.DialogParams;

/**
 * Builds the app's alert dialogs: title and cancel flag in params, the message in messageView
 * (the dialog's content view), and up to two buttons.
 */
public final class DialogHelper {
    public final AlertDialog.Builder builder;
    public final DialogParams params = new DialogParams();
    public final TextView messageView;

    public DialogHelper(Context context) {
        builder = new AlertDialog.Builder(context);
        // Uses the builder's themed context, so the text matches the dialog.
        messageView = new TextView(builder.getContext());
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        // 24 dp at the sides and 12 dp at the top: at density 2.0 that is 48, 24, 48 and 0 px.
        messageView.setPadding(padding, padding / 2, padding, 0);
    }

    public static DialogHelper create(Context context) {
        return new DialogHelper(context);
    }

    public void setTitle(int id) {
        // The string is resolved now, so the title is fixed at the time it is set.
        params.title = builder.getContext().getString(id);
    }

    public void setMessage(int id) {
        messageView.setText(id);
    }

    public void setPositiveButton(int id, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(id, listener);
    }

    public void setNegativeButton(int id, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(id, listener);
    }

    public AlertDialog show() {
        // params is read only here, so changes made after create but before show still apply.
        return builder.setTitle(params.title).setCancelable(params.cancelable).setView(messageView).show();
    }
}
