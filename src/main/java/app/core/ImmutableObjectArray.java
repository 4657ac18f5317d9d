/*
 * A fixed list view over the first size slots of an array that is stored and returned by getArray
 * as given. Its offset is always 0 and isPartial always false.
 */
package app.core;

import java.util.Objects;

public final class ImmutableObjectArray extends AbstractImmutableList {

    /**
     * Shared empty instance backed by a zero-length array.
     */
    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int size;

    /**
     * size may be smaller than elements.length; get and copyIntoArray never read slots past size.
     */
    public ImmutableObjectArray(int size, Object[] elements) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        Object[] cur = this.elements;
        int size = this.size;
        System.arraycopy(cur, 0, dst, offset, size);
        return offset + size;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against size, not the array length, and a null slot makes
        // requireNonNull throw.
        Preconditions3.checkElementIndex(index, this.size);
        Object element = this.elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final Object[] getArray() {
        return this.elements;
    }

    @Override
    public final int getLength() {
        return this.size;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
