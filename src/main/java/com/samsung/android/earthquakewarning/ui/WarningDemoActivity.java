/*
 * Runs a warning demo in a dialog-style activity. onCreate binds the header, icon, message and
 * detail panel, relabels the inherited ok and cancel buttons as close and continue, and wires the
 * click listeners. It then creates a SoundPlayer that onDestroy releases.
 */
package com.samsung.android.earthquakewarning.ui;

import dialog.BaseDemoActivity;
import listener.ButtonClickListener;
import app.earthquake.ui.DemoClickListener;
import app.sound.SoundPlayer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.earthquakewarning.R;

public class WarningDemoActivity extends BaseDemoActivity {

    public ImageView iconView;
    public TextView headerView;
    public TextView messageView;
    public View panelView;
    public SoundPlayer demoManager;
    public boolean start = false;
    public int stage = 0;
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // True only when the launching intent carries come_from_open set to true; a missing extra
        // gives false.
        start = getIntent().getBooleanExtra("come_from_open", false);
        setContentView(R.layout.activity_demo);
        // An outside touch cannot end the demo.
        setFinishOnTouchOutside(false);
        setTitle(R.string.demo);
        headerView = (TextView) findViewById(R.id.text_header);
        iconView = (ImageView) findViewById(R.id.image_icon);
        iconView.setVisibility(View.VISIBLE);
        messageView = (TextView) findViewById(R.id.text_message);
        panelView = findViewById(R.id.detail_panel);
        panelView.setVisibility(View.GONE);
        Button okButton = this.okButton;
        okButton.setText(R.string.action_close);
        okButton.setOnClickListener(new ButtonClickListener(5, this));
        Button button = (Button) findViewById(R.id.help_button);
        // The panel, help button and continue button share one listener class, told apart by the
        // codes 0, 1 and 2, and each gets the help button as its second argument.
        panelView.setOnClickListener(new DemoClickListener(this, button, 0));
        button.setOnClickListener(new DemoClickListener(this, button, 1));
        Button cancelButton = this.cancelButton;
        cancelButton.setText(R.string.action_continue);
        cancelButton.setOnClickListener(new DemoClickListener(this, button, 2));
        demoManager = new SoundPlayer(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SoundPlayer soundPlayer = this.demoManager;
        if (soundPlayer != null) {
            soundPlayer.release();
            demoManager = null;
        }
    }
}
