// Stand-in for a renamed class of Guava: ImmutableList.Itr (an AbstractIndexedListIterator).
package app.core;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A read-only list iterator over an immutable list, starting at the given position. */
public class ListItr implements ListIterator {
    public final List list;
    public final int size;
    public int position;

    public ListItr(List list, int position) {
        this.list = list;
        this.size = list.size();
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("index (" + position + ") must not be greater than size (" + size + ")");
        }
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
