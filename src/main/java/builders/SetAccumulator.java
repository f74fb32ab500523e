package builders;

import java.util.AbstractSet;
import java.util.Iterator;

/** A set kept as the keys of a MapAccumulator, read-only once that map is. */
public class SetAccumulator extends AbstractSet {
    public final MapAccumulator backing = new MapAccumulator();

    @Override
    public boolean add(Object element) {
        // Every value stored is TRUE, so put returns null only for an absent key: true for a new
        // element, false for a duplicate.
        return backing.put(element, Boolean.TRUE) == null;
    }

    @Override
    public Iterator iterator() {
        // Wrapped read-only, so remove through the iterator throws.
        return java.util.Collections.unmodifiableSet(backing.keySet()).iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
