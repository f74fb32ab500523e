// Stand-in for the forked Fragment's extra member mDisposableHandle read by fragment-internal code (off the job path).
package androidx.fragment.app;

public class ForkFragment extends Fragment {
    public Object mDisposableHandle;
}
