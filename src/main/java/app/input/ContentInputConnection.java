/*
 * Turns IME content commits into content payloads and hands them to the view held in viewHolder.
 * Each payload is built from the clip description, content URI, link URI and extras. Requested
 * read permission is taken first, and the granted info is carried in the extras. Only a non-null
 * result from the view, or a failed permission request, sends the call on to the wrapped
 * connection.
 */
package app.input;

import app.common.ObjectHolder;

import app.quake.core.Holder;

import viewcompat.ViewSupport;
import viewcompat.ContentBuilder;
import viewcompat.ContentBuilderCompat;
import viewcompat.ContentInfoHolder;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;

/**
 * Wraps an input connection so rich content committed by the IME is first offered to the held view
 * as a ContentInfoHolder payload; the wrapped connection gets the call only if that is not taken.
 */
public final class ContentInputConnection extends InputConnectionWrapper {
    public final ObjectHolder viewHolder;

    public ContentInputConnection(InputConnection inputConnection, ObjectHolder view) {
        // The false flag fixes the wrapped target so it cannot be set later.
        super(inputConnection, false);
        this.viewHolder = view;
    }

    @Override
    public final boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
        Holder contentInfo;
        if (info == null) {
            contentInfo = null;
        } else {
            contentInfo = new Holder(16, new Holder(info));
        }
        Bundle extras;
        if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((Holder) contentInfo.value).requestInputPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Without the permission, the content is never offered to the view.
                return super.commitContent(info, flags, opts);
            }
            InputContentInfo grantedInfo = (InputContentInfo) ((Holder) contentInfo.value).value;
            // Copies opts so the caller's bundle is left unchanged before the granted info is
            // added.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
        } else {
            extras = opts;
        }
        Holder inner;
        // The clip uses the content's description and a single item for its content URI.
        ClipData clip = new ClipData(((InputContentInfo) ((Holder) contentInfo.value).value).getDescription(),
                new ClipData.Item(((InputContentInfo) (inner = (Holder) contentInfo.value).value).getContentUri()));
        ContentBuilder builder;
        // From API 31 a Holder builds the payload; before that, a ContentBuilderCompat has its
        // clip and source set directly. Both then take the link URI and extras.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new Holder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        } else {
            ContentBuilderCompat compatBuilder = new ContentBuilderCompat();
            builder = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = ContentInfoCompat.SOURCE_INPUT_METHOD;
        }
        builder.setBuilderLinkUri(((InputContentInfo) inner.value).getLinkUri());
        builder.setBuilderExtras(extras);
        ContentInfoHolder payload = builder.buildContent();
        // A null result from performReceiveContent counts as handled.
        if (ViewSupport.performReceiveContent((View) viewHolder.value, payload) == null) {
            return true;
        }
        return super.commitContent(info, flags, opts);
    }
}
