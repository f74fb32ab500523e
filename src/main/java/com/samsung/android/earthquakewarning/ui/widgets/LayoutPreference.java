/*
 * Inflates its android:layout once at construction and reattaches that single view to whichever
 * list row binds it.
 */
package com.samsung.android.earthquakewarning.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.earthquakewarning.R;

/**
 * A preference showing a whole layout (android:layout). The layout is inflated once into rootView
 * when the preference is made, so its views can be set up before the list is shown; the list row
 * (an empty frame) then holds that same rootView.
 */
public class LayoutPreference extends Preference {
    public final View rootView;

    public LayoutPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayoutResource still returns the layout from attrs here. The throwaway FrameLayout
        // supplies layout params without attaching.
        rootView = LayoutInflater.from(context).inflate(getLayoutResource(), new FrameLayout(context), false);
        // From here on, the list inflates only the empty frame for this preference's row.
        setLayoutResource(R.layout.preference_frame);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        ViewGroup row = (ViewGroup) holder.itemView;
        // A view can have only one parent, so a recycled row first takes the view from its old
        // row; binding the same row again changes nothing.
        if (rootView.getParent() != row) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            row.removeAllViews();
            row.addView(rootView);
        }
    }
}
