/*
 * Shows a full-screen confirmation that can turn the screen on and appear over the lock screen. A
 * CoverFoldHandler watches the fold state while the activity lives, and the confirm button goes to
 * ActionListener case 3.
 */
package com.samsung.android.earthquakewarning.ui;

import app.callback.ActionListener;

import app.earthquake.ui.CoverFoldHandler;

import android.os.Bundle;

import com.samsung.android.earthquakewarning.R;
import com.samsung.android.view.SemWindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class CoverFullActivity extends AppCompatActivity {
    public final CoverFoldHandler foldListener = new CoverFoldHandler(this);
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        // Window flags and the no-title feature must be set before super.onCreate and
        // setContentView.
        getWindow().addFlags(4719745);
        requestWindowFeature(1);
        setTurnScreenOn(true);
        setShowWhenLocked(true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_cover_full);
        // Registered here and removed in onDestroy, so the listener does not outlive the activity.
        SemWindowManager.getInstance().registerFoldStateListener(this.foldListener, null);
        findViewById(R.id.btn_confirm).setOnClickListener(new ActionListener(3, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SemWindowManager.getInstance().unregisterFoldStateListener(this.foldListener);
    }
}
