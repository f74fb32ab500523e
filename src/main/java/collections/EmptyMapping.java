/*
 * A map whose entry set is always empty, so AbstractMap reports size 0 and put throws
 * UnsupportedOperationException.
 */
package collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The shared empty read-only map. */
public final class EmptyMapping extends AbstractMap {
    public static final EmptyMapping INSTANCE = new EmptyMapping();

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
