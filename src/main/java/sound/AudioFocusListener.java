/*
 * Logs each audio focus change under the SoundPlayManager tag; a full loss, -1, logs
 * onAudioFocusChange:-1.
 */
package sound;

import android.media.AudioManager;

import app.analytics.EqwUtils;

/** Focus changes during an alert are only logged; the alert sound keeps playing. */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
        EqwUtils.logInfo("SoundPlayManager", "onAudioFocusChange:" + focusChange);
    }
}
