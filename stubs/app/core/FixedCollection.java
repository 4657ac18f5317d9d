// Stand-in for a renamed class of Guava: ImmutableCollection (the futures an aggregate future waits for).
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** A collection that cannot be modified. */
public abstract class FixedCollection extends AbstractCollection {
    /** Copies the elements into the array from index 0; returns how many were written. */
    public int copyInto(Object[] target) {
        int i = 0;
        for (Iterator it = iterator(); it.hasNext(); ) {
            target[i++] = it.next();
        }
        return i;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
