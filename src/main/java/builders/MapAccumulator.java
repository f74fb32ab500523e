/*
 * put goes through ensureMutable, which throws UnsupportedOperationException while readOnly is
 * true.
 */
package builders;

import java.util.HashMap;

/** A map that is filled, then made read-only by setting readOnly. */
public class MapAccumulator extends HashMap {
    public boolean readOnly;

    public void ensureMutable() {
        if (readOnly) throw new UnsupportedOperationException();
    }

    @Override
    public Object put(Object key, Object value) {
        ensureMutable();
        return super.put(key, value);
    }
}
