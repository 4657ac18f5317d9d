// Stand-in for a renamed class of Guava: com.google.common.collect.TransformedIterator.
package app.core;

import java.util.Iterator;

/** An iterator that shows each element of the backing iterator through {@link #transform}. */
public abstract class MappingIteratorBase implements Iterator {
    public final Iterator backingIterator;

    public MappingIteratorBase(Iterator backingIterator) {
        if (backingIterator == null) {
            throw new NullPointerException();
        }
        this.backingIterator = backingIterator;
    }

    public abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        return transform(backingIterator.next());
    }

    @Override
    public final void remove() {
        backingIterator.remove();
    }
}
