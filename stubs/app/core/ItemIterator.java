// Stand-in for an unattributed iterator over the source of an IterableWrapper.
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

/** Iterates the source of the wrapper: an Iterable, an array, or a single value. */
public final class ItemIterator implements Iterator {
    public final Iterator delegate;

    public ItemIterator(IterableWrapper wrapper) {
        Object source = wrapper.source;
        if (source instanceof Iterable) {
            delegate = ((Iterable) source).iterator();
        } else if (source instanceof Object[]) {
            delegate = Arrays.asList((Object[]) source).iterator();
        } else if (source == null) {
            delegate = Collections.emptyIterator();
        } else {
            delegate = Collections.singleton(source).iterator();
        }
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
