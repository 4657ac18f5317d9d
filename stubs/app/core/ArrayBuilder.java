// Stand-in for a renamed class of Guava: ImmutableCollection.ArrayBasedBuilder.
package app.core;

import java.util.Arrays;
import java.util.Collection;

/** Collects elements in a growing array for an immutable collection builder. */
public abstract class ArrayBuilder {
    public Object[] elements;
    public int size;
    /** True once a built collection shares {@code elements}; the next append copies it first. */
    public boolean needsCopy;

    public ArrayBuilder(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("initialCapacity cannot be negative but was: " + initialCapacity);
        }
        this.elements = new Object[initialCapacity];
        this.size = 0;
    }

    /** Adds one element; returns this builder. */
    public abstract ArrayBuilder addItem(Object element);

    /** The capacity to grow to so that minCapacity elements fit (grows by about half). */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }

    private void ensureRoomFor(int extra) {
        int min = size + extra;
        if (elements.length < min) {
            elements = Arrays.copyOf(elements, expandedCapacity(elements.length, min));
            needsCopy = false;
        } else if (needsCopy) {
            elements = elements.clone();
            needsCopy = false;
        }
    }

    /** Appends one non-null element. */
    public void append(Object element) {
        if (element == null) {
            throw new NullPointerException();
        }
        ensureRoomFor(1);
        elements[size++] = element;
    }

    /** Appends every element of the iterable. */
    public void appendAll(Iterable elements) {
        if (elements instanceof Collection) {
            ensureRoomFor(((Collection) elements).size());
        }
        for (Object element : elements) {
            append(element);
        }
    }
}
