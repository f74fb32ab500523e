/*
 * Relays sound playback events to a WarningViewModel: arrival moves it to stage 1, finish moves it
 * to stage 2, and each message is posted to its soundEvent LiveData; a start is only logged.
 */
package app.warning;

import app.listener.SoundPlayListener;

import app.analytics.EqwUtils;

public final class WarningSoundCallback extends SoundPlayListener {
    public final WarningViewModel warningViewModel;

    public WarningSoundCallback(WarningViewModel viewModel) {
        this.warningViewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        EqwUtils.logInfo("WarningVM", "Play sound finish");
        this.warningViewModel.setStage(2);
    }

    @Override
    public final void onArrive() {
        EqwUtils.logInfo("WarningVM", "Play sound onArrive");
        this.warningViewModel.setStage(1);
    }

    @Override
    public final void onStart() {
        EqwUtils.logInfo("WarningVM", "Play sound started");
    }

    @Override
    public final void onMessage(String message) {
        // LiveData.setValue must run on the main thread, so onMessage has to be called there.
        this.warningViewModel.soundEvent.setValue(message);
    }
}
