package app.input;

import app.common.ObjectHolder;

import C3.m_2;

import Q.Y_2;
import Q.d;
import Q.e_2;
import Q.g_2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * Wraps an input connection so rich content committed by the IME is first offered to the held view
 * as a g_2 payload; the wrapped connection gets the call only if that is not taken.
 */
public final class ContentInputConnection extends InputConnectionWrapper {
    public final ObjectHolder viewHolder;

    public ContentInputConnection(InputConnection inputConnection, ObjectHolder view) {
        // The false argument makes the wrapper non-mutable, so its target cannot be replaced
        // later.
        super(inputConnection, false);
        this.viewHolder = view;
    }

    @Override
    public final boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
        m_2 contentInfo;
        if (info == null) {
            contentInfo = null;
        } else {
            contentInfo = new m_2(16, new m_2(info));
        }
        ObjectHolder viewHolder = this.viewHolder;
        Bundle extras;
        // Bit 1: the IME asks for a read permission grant on the content URI
        if ((flags & 1) != 0) {
            try {
                ((m_2) contentInfo.b).Y();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission request throws, the call goes to the wrapped connection
                // unchanged.
                return super.commitContent(info, flags, opts);
            }
            InputContentInfo grantedInfo = (InputContentInfo) ((m_2) contentInfo.b).b;
            // Copies opts rather than adding to the caller's bundle; null opts yields a fresh
            // bundle.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
        } else {
            extras = opts;
        }
        m_2 inner;
        ClipData clip = new ClipData(((InputContentInfo) ((m_2) contentInfo.b).b).getDescription(),
                new ClipData.Item(((InputContentInfo) (inner = (m_2) contentInfo.b).b).getContentUri()));
        d builder;
        // Source 2: content comes from the input method
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new m_2(clip, 2);
        } else {
            e_2 compatBuilder = new e_2();
            builder = compatBuilder;
            compatBuilder.b = clip;
            compatBuilder.c = 2;
        }
        builder.x(((InputContentInfo) inner.b).getLinkUri());
        builder.w(extras);
        g_2 payload = builder.a();
        // A null result from Y_2.g counts as handled.
        if (Y_2.g((View) viewHolder.value, payload) == null) {
            return true;
        }
        return super.commitContent(info, flags, opts);
    }
}
