/*
 * Walks the warning demo screen, started with come_from_open true. Continue steps through two
 * stages to an OK result, close ends with a cancel and frees the demo's SoundPool on destroy, and
 * help shows the detail panel while playing the stage sounds with a progress text. Dialog buttons
 * are found by their label among button1 and button2. The stage icon is identified by the resource
 * id its drawable was created from.
 */
package com.samsung.android.earthquakewarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.earthquakewarning.ui.WarningDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The demo: stages, its sounds through SoundPlayer, and the results it gives back. */
@RunWith(RobolectricTestRunner.class)
public class WarningDemoTest {

    private static ActivityController<WarningDemoActivity> started() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarningDemoActivity.class)
                .putExtra("come_from_open", true);
        return Robolectric.buildActivity(WarningDemoActivity.class, intent).setup();
    }

    private static WarningDemoActivity demo() {
        return started().get();
    }

    /**
     * Both standard button ids are searched by label, so the test does not depend on which id
     * carries continue or close.
     */
    private static Button button(Activity a, int label) {
        for (int id : new int[] {android.R.id.button1, android.R.id.button2}) {
            Button b = a.findViewById(id);
            if (b.getText().toString().equals(a.getString(label))) return b;
        }
        throw new AssertionError("no button " + a.getString(label));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a) {
        // getCreatedFromResId reveals which mipmap was set, since the drawable itself carries no
        // resource id.
        return shadowOf(((ImageView) a.findViewById(R.id.image_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void continueWalksTheStagesAndEndsOk() {
        WarningDemoActivity a = demo();
        Button next = button(a, R.string.action_continue);
        next.performClick();
        assertEquals(a.getString(R.string.demo_header_arrived), text(a, R.id.text_header));
        assertEquals(R.mipmap.ic_demo_stage_1, icon(a));
        // Help is pressed mid-stage, and the following continue must still advance.
        a.findViewById(R.id.help_button).performClick();
        next.performClick();
        assertEquals(a.getString(R.string.demo_header_finished), text(a, R.id.text_header));
        assertEquals(R.mipmap.ic_demo_stage_2, icon(a));
        // On the final stage help and the optional view are hidden, and the continue button reads
        // done.
        assertEquals(View.GONE, a.findViewById(R.id.help_button).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.optional_view).getVisibility());
        assertEquals(a.getString(R.string.action_done), next.getText().toString());
        next.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void closeEndsCanceledAndReleasesTheSoundPool() {
        ActivityController<WarningDemoActivity> c = started();
        WarningDemoActivity a = c.get();
        SoundPool pool = a.demoManager.soundPool;
        button(a, R.string.action_close).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // The pool was read before destroy, which releases it.
        c.destroy();
        // PlayerBase marks a released pool as PLAYER_STATE_RELEASED (0)
        assertEquals(0, (int) ReflectionHelpers.getField(pool, "mState"));
    }

    @Test
    public void helpPlaysTheStageSoundWithProgressUntilThePanelIsTapped() {
        WarningDemoActivity a = demo();
        View help = a.findViewById(R.id.help_button);
        View panel = a.findViewById(R.id.detail_panel);
        help.performClick();
        // Progress is shown as elapsed/total in mm:ss, with a total of ten seconds here.
        assertEquals("00:00/00:10", text(a, R.id.text_message));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, help.getVisibility());
        ShadowSoundPool pool = shadowOf(a.demoManager.soundPool);
        // The sounds play only once loading completes, so the test reports both loads itself.
        pool.notifyResourceLoaded(R.raw.ding_dong, true);
        pool.notifyResourceLoaded(R.raw.ten, true);
        // Just over one second of looper time moves the progress to 00:01 and lets both sounds
        // play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(pool.wasResourcePlayed(R.raw.ding_dong));
        assertTrue(pool.wasResourcePlayed(R.raw.ten));
        assertEquals("00:01/00:10", text(a, R.id.text_message));
        // Tapping the panel hides it and shows the help button again.
        panel.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, help.getVisibility());
    }
}
