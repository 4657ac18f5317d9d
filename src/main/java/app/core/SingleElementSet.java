package app.core;

import java.util.Iterator;

/**
 * Set of exactly one element. size, contains, copyInto, hashCode, iteration and toString are all
 * answered from that element alone.
 */
public final class SingleElementSet extends FixedSet {
    public final transient Object value;

    public SingleElementSet(Object obj) {
        super(1);
        this.value = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        // Calls equals on the stored element, so a null element throws NullPointerException here,
        // in hashCode and in toString.
        return this.value.equals(obj);
    }

    @Override
    public final int copyInto(Object[] target) {
        // Writes only index 0 and returns 1; target must have length at least 1.
        target[0] = this.value;
        return 1;
    }

    @Override
    public final int hashCode() {
        // Matches the Set rule that a set's hash is the sum of its elements' hashes, which for one
        // element is that element's hash.
        return this.value.hashCode();
    }

    @Override
    public final Iterator iterator() {
        ValueIterator iterator = new ValueIterator(3);
        iterator.element = this.value;
        return iterator;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return DialogUtils.concat("[", this.value.toString(), "]");
    }
}
