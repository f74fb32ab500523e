// Stand-in for the forked DialogFragment's show-dialog flag and dialog, which its content-view observer reads (off the job path).
package androidx.fragment.app;

import android.app.Dialog;

public class ForkDialogFragment extends DialogFragment {
    public boolean showsDialog;
    public Dialog dialog;
}
