// Stand-in for a renamed class of Guava: Iterators.singletonIterator (R8-merged; kind selects it).
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Yields {@code element} once. */
public final class ValueIterator implements Iterator {
    public final int kind;
    public Object element;
    private boolean done;

    public ValueIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return element;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
