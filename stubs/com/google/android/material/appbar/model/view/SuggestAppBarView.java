// Stand-in for a Material app-bar view that the served Material lacks (off the job path).
package com.google.android.material.appbar.model.view;

import android.view.View;

import com.google.android.material.appbar.model.AppBarModel;
import com.google.android.material.appbar.model.ButtonModel;

public class SuggestAppBarView {
    public static void onCloseClick(AppBarModel.OnClickListener listener, SuggestAppBarView view, View clicked) {
    }

    public static void onButtonClick(ButtonModel model, SuggestAppBarView view, View clicked) {
    }
}
