// Stand-in for a renamed class of kotlin-stdlib: an Iterable view of an array of any element type.
package app.core;

import java.util.Iterator;

/**
 * Iterates the elements of values, which may be an array of any element type (primitive or not).
 */
public final class ArrayWrapper implements Iterable {
    public final Object values;

    public ArrayWrapper(Object values) {
        this.values = values;
    }

    @Override
    public Iterator iterator() {
        return new ElementIterator((ArrayWrapper) this);
    }
}
