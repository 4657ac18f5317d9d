// Stand-in for a renamed class of Guava: UnmodifiableListIterator.
package app.core;

import java.util.ListIterator;

/** A list iterator that cannot change the list. */
public abstract class ImmutableIterator<E> implements ListIterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
