/*
 * Read-only list iterator that passes each element from a backing iterator through the function of
 * the mapped list that owns it.
 */
package app.core;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator
extends MappingIteratorBase
implements ListIterator {
    public final int type;
    public final AbstractList list;

    public MappingListIterator(AbstractList abstractList, ListIterator listIterator, int n) {
        super(listIterator);
        this.type = n;
        this.list = abstractList;
    }

    @Override
    public final Object transform(Object object) {
        // Type 0 expects the list to be a MappedSequentialList and any other type a
        // MappedRandomAccessList; a mismatch throws ClassCastException.
        switch (this.type) {
            default: {
                object = ((MappedRandomAccessList)this.list).function.apply(object);
                break;
            }
            case 0: {
                object = ((MappedSequentialList)this.list).function.apply(object);
            }
        }
        return object;
    }

    /**
     * add and set both throw, so the mapped view cannot be changed through this iterator.
     */
    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        // Position queries pass straight through, which requires the backing iterator to be a
        // ListIterator.
        return ((ListIterator)this.backingIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator)this.backingIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        // Backward steps are mapped with the same function as forward ones.
        return this.transform(((ListIterator)this.backingIterator).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator)this.backingIterator).previousIndex();
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
