/*
 * An iterator over exactly one element. hasNext stays true until next returns the stored value
 * once, and after that next throws NoSuchElementException. The stored value may be null.
 */
package app.core;

import java.util.NoSuchElementException;

public final class SingleValueIterator extends ReadOnlyIterator {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object obj) {
        super(6);
        this.value = obj;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.value;
    }
}
