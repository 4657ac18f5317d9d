// Stand-in for a renamed class of Guava: ImmutableCollection (with the static helpers of ImmutableSet).
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** A collection that cannot be modified; every mutator throws UnsupportedOperationException. */
public abstract class ImmutableCollection extends AbstractCollection {
    /** Largest power-of-two table size the set builder uses. */
    public static final int MAX_TABLE_SIZE = 1 << 30;

    /**
     * The hash table size for a set of the given size: the smallest power of two that keeps the
     * load factor at or below 0.7.
     */
    public static int chooseTableSize(int setSize) {
        setSize = Math.max(setSize, 2);
        if (setSize < 751619276) {
            int tableSize = Integer.highestOneBit(setSize - 1) << 1;
            while (tableSize * 0.7 < setSize) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        if (setSize >= MAX_TABLE_SIZE) {
            throw new IllegalArgumentException("collection too large");
        }
        return MAX_TABLE_SIZE;
    }

    /** Builds a set of the first n elements, dropping duplicates (the array is reused). */
    public static ImmutableCollection construct(int n, Object[] elements) {
        if (n == 0) {
            return HashedImmutableSet.EMPTY;
        }
        if (n == 1) {
            return new SingletonImmutableList(elements[0]);
        }
        int tableSize = chooseTableSize(n);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashCode = 0;
        int uniques = 0;
        for (int i = 0; i < n; i++) {
            Object element = elements[i];
            if (element == null) {
                throw new NullPointerException("at index " + i);
            }
            int hash = element.hashCode();
            for (int j = smear(hash); ; j++) {
                int index = j & mask;
                Object value = table[index];
                if (value == null) {
                    elements[uniques++] = element;
                    table[index] = element;
                    hashCode += hash;
                    break;
                } else if (value.equals(element)) {
                    break;
                }
            }
        }
        java.util.Arrays.fill(elements, uniques, n, null);
        if (uniques == 1) {
            return new SingletonImmutableList(elements[0]);
        }
        if (chooseTableSize(uniques) < tableSize / 2) {
            return construct(uniques, elements);
        }
        Object[] uniqueElements = uniques < elements.length ? java.util.Arrays.copyOf(elements, uniques) : elements;
        return new HashedImmutableSet(hashCode, mask, uniques, uniqueElements, table);
    }

    /** Spreads the hash bits the way the set tables expect. */
    public static int smear(int hashCode) {
        return (int) (0x1b873593 * Long.rotateLeft(hashCode * 0xcc9e2d51L, 15));
    }

    /** Copies the elements into dst from offset on; returns the index after the last one written. */
    public int copyIntoArray(int offset, Object[] dst) {
        for (Iterator it = iterator(); it.hasNext(); ) {
            dst[offset++] = it.next();
        }
        return offset;
    }

    /** The backing array when the elements are stored in one, else null. */
    public Object[] getArray() {
        return null;
    }

    /** Index of the first element in getArray(). */
    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    /** Index after the last element in getArray(). */
    public int getLength() {
        throw new UnsupportedOperationException();
    }

    /** True when this collection is a view on part of a larger array. */
    public boolean isPartial() {
        return false;
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[size()];
        copyIntoArray(0, result);
        return result;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
