/*
 * Sequential list view over a backing list: iteration goes through a MappingListIterator wrapped
 * around the backing list's own iterator, and size, emptiness and range removal go straight to the
 * backing list.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class WrappedList extends AbstractSequentialList implements Serializable {
    public final AbstractCollection list;
    public final ElementTransform transform;

    public WrappedList(List list, ElementTransform elementTransform) {
        // getClass throws NullPointerException on null; the list itself is kept, not copied, and
        // must be an AbstractCollection or the cast fails.
        list.getClass();
        this.list = (AbstractCollection) list;
        this.transform = elementTransform;
    }

    @Override
    public final boolean isEmpty() {
        return ((List) this.list).isEmpty();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new MappingListIterator(this, ((List) this.list).listIterator(i), 1);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ((List) this.list).subList(i, i2).clear();
    }

    @Override
    public final int size() {
        return ((List) this.list).size();
    }
}
