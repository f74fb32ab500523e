// Stand-in for SavedStateViewModelFactory with the lifecycle and registry that merged ViewModelProvider code reads (off the job path).
package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;

public class ForkSavedStateViewModelFactory implements ViewModelProvider.Factory {
    public Lifecycle lifecycle;
    public SavedStateRegistry savedStateRegistry;
}
