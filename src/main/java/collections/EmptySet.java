/*
 * One shared immutable instance; adding to it throws UnsupportedOperationException.
 */
package collections;

import java.util.Collections;
import java.util.Set;

/** The shared empty read-only set. */
public final class EmptySet {
    public static final Set INSTANCE = Collections.emptySet();
}
