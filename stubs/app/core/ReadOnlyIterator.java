// Stand-in for a renamed class of the Kotlin stdlib: kotlin.collections.AbstractList.IteratorImpl (R8-merged base of small iterators).
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A read-only iterator. Built with a list it walks that list by index; subclasses built with only
 * a kind supply their own hasNext/next.
 */
public class ReadOnlyIterator implements Iterator {
    public final int kind;
    public final List list;
    public int index;

    public ReadOnlyIterator(int kind) {
        this.kind = kind;
        this.list = null;
    }

    public ReadOnlyIterator(int index, List list) {
        this.kind = 0;
        this.index = index;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return list != null && index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
