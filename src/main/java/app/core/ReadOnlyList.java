/*
 * A list base in which add, addAll, set and remove by index throw UnsupportedOperationException,
 * while reads are built on size() and iteration. Equality, hashing and both index searches walk a
 * ReadOnlyIterator or ReadOnlyListIterator over this list, comparing elements with Intrinsics.a.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends AbstractCollection2 implements List {

    @Override // java.util.List
    final public void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    final public boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Any List of equal size whose elements match pairwise in order counts as equal; an object
     * that is not a List never does.
     */
    @Override
    final public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            Collection<?> collection = (Collection) obj;
            Intrinsics.f(collection, "other");
            if (size() != collection.size()) {
                return false;
            }
            Iterator other = collection.iterator();
            for (Object next : this) {
                if (!Intrinsics.a(next, other.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the 31-multiplier list hash with 0 for null. For [1, null] the hash starts at 1,
     * becomes 31 + 1 = 32, then 32 * 31 + 0 = 992.
     */
    @Override
    final public int hashCode() {
        Iterator lit = iterator();
        int i = 1;
        while (lit.hasNext()) {
            Object next = lit.next();
            i = (i * 31) + (next != null ? next.hashCode() : 0);
        }
        return i;
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        // Linear scan from index 0; returns -1 when no element matches.
        int i = 0;
        Iterator litr = iterator();
        while (true) {
            if (!litr.hasNext()) {
                return -1;
            }
            if (Intrinsics.a(litr.next(), obj)) {
                return i;
            }
            i++;
        }
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return new ReadOnlyIterator(0, this);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        // Starts past the last element and walks back. After previous(), nextIndex() is that
        // element's index, so searching [a, b, a] for a returns 2.
        ListIterator litr = listIterator(size());
        while (litr.hasPrevious()) {
            if (Intrinsics.a(litr.previous(), obj)) {
                return litr.nextIndex();
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override // java.util.List
    final public Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    final public Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }
}
