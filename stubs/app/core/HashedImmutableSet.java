// Stand-in for a renamed class of Guava: RegularImmutableSet.
package app.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

/** An immutable set backed by an element array and an open-addressing hash table. */
public final class HashedImmutableSet extends ImmutableCollection implements Set {
    public static final HashedImmutableSet EMPTY = new HashedImmutableSet(0, 0, 0, new Object[0], null);

    public final int hashCode;
    public final int mask;
    public final int size;
    public final Object[] elements;
    public final Object[] table;

    public HashedImmutableSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.hashCode = hashCode;
        this.mask = mask;
        this.size = size;
        this.elements = elements;
        this.table = table;
    }

    @Override
    public boolean contains(Object target) {
        Object[] table = this.table;
        if (target == null || table == null) {
            return false;
        }
        for (int i = smear(target.hashCode()); ; i++) {
            i &= mask;
            Object candidate = table[i];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(elements).subList(0, size).iterator();
    }

    @Override
    public Object[] getArray() {
        return elements;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int getLength() {
        return size;
    }

    @Override
    public int copyIntoArray(int offset, Object[] dst) {
        System.arraycopy(elements, 0, dst, offset, size);
        return offset + size;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set other = (Set) object;
        return other.size() == size && containsAll(other);
    }

    @Override
    public int hashCode() {
        return hashCode;
    }
}
