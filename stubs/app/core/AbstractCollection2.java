// Stand-in for a renamed class of the Kotlin stdlib: kotlin.collections.AbstractCollection (read-only).
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** A read-only collection whose size comes from getSize(); every mutator throws. */
public abstract class AbstractCollection2 extends AbstractCollection {
    public abstract int getSize();

    @Override
    public int size() {
        return getSize();
    }

    /** Copies the elements into the array from index 0 and returns how many were written. */
    public int copyInto(Object[] array) {
        int i = 0;
        for (Iterator it = iterator(); it.hasNext(); ) {
            array[i++] = it.next();
        }
        return i;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
