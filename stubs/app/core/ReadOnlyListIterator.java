// Stand-in for a renamed class of the Kotlin stdlib: kotlin.collections.AbstractList.ListIteratorImpl.
package app.core;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A read-only list iterator over a list, starting at the given index. */
public final class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {
    public ReadOnlyListIterator(List list, int index) {
        super(index, list);
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
