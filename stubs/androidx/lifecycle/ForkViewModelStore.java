// Stand-in subclass of ViewModelStore declaring the map that merged ViewModelProvider code reads (off the job path).
package androidx.lifecycle;

import java.util.HashMap;

public class ForkViewModelStore extends ViewModelStore {
    public final HashMap<String, ForkViewModel> map = new HashMap<>();
}
