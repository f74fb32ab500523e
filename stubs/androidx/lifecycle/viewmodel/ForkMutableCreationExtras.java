// Stand-in for MutableCreationExtras with the map that merged ViewModelProvider code writes (off the job path).
package androidx.lifecycle.viewmodel;

import java.util.HashMap;

public class ForkMutableCreationExtras extends CreationExtras {
    public final HashMap<Object, Object> map = new HashMap<>();

    /**
     * The initial extras are not copied into map here, unlike MutableCreationExtras, which starts
     * from them.
     */
    public ForkMutableCreationExtras(CreationExtras initial) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) map.get(key);
    }
}
