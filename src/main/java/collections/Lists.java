/*
 * sorted copies into a new list and sorts it by natural order, so the elements must be mutually
 * Comparable; toList makes an unsorted copy.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** List helpers: a sorted copy and a plain copy. */
public final class Lists {
    public static List sorted(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) list.add(item);
        Collections.sort(list);
        return list;
    }

    public static List toList(Collection items) {
        return new ArrayList(items);
    }
}
