/*
 * Once readOnly is true, add(Object) throws UnsupportedOperationException; clearing the flag
 * allows adds again.
 */
package builders;

import java.util.ArrayList;

/** A list that is filled, then made read-only by setting readOnly. */
public class ListAccumulator extends ArrayList {
    public boolean readOnly;

    @Override
    public boolean add(Object element) {
        if (readOnly) throw new UnsupportedOperationException();
        return super.add(element);
    }
}
