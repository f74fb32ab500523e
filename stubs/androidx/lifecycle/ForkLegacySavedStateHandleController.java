// Stand-in for lifecycle's LegacySavedStateHandleController.attachHandleIfNeeded, which is internal to lifecycle (off the job path).
package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;

public class ForkLegacySavedStateHandleController {
    public static void attachHandleIfNeeded(ViewModel viewModel, SavedStateRegistry registry, Lifecycle lifecycle) {
    }
}
