// Stand-in for the forked Fragment's extra member backPressCancelHandle, cleared by fragment-internal
// code once a back press has cancelled the fragment's animation (off the job path).
package androidx.fragment.app;

public class ForkFragment extends Fragment {
    public Object backPressCancelHandle;
}
