// Stand-in for the package-private Fragment members that its view lifecycle owner's restore runnable
// reads (Fragment.performCreateView's lambda; off the job path).
package androidx.fragment.app;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryController;

public class ViewStateFragment {
    public ViewLifecycleOwnerState mViewLifecycleOwner;
    public Bundle mSavedViewRegistryState;

    // Stand-in for the package-private FragmentViewLifecycleOwner.
    public static class ViewLifecycleOwnerState {
        public SavedStateRegistryController mSavedStateRegistryController;
    }
}
