/*
 * Abstract list whose size and index-based removal delegate to count and removeAt, which
 * subclasses supply in place of size and remove.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList implements List, MutableListMarker {

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return count();
    }

    public abstract int count();

    public abstract Object removeAt(int i);

    /** The element at the index (same as get). */
    public Object elementAt(int index) {
        return get(index);
    }
}
